package com.lanvotix.legeng;

import android.view.View;

import com.lanvotix.helpers.InputDialogFragment;

class CategoryPickerClickListener2 implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    CategoryPickerClickListener2(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        inputDialogFragment.setupDoubleInput(owner.a(R.string.interested_in_tags), owner.a(R.string.please_enter_tags), owner.a(R.string.comma_separated_tags), owner.a(R.string.comma_separated_tags_here), owner.a(R.string.cancel), owner.a(R.string.ok), owner.d());
        inputDialogFragment.setPositiveListener2(new PositiveTextListener2(this));
        inputDialogFragment.a(owner.d().f(), owner.a(R.string.interested_in_tags));
    }
}
