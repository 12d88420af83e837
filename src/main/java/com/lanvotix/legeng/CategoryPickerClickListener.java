package com.lanvotix.legeng;

import android.view.View;

import com.lanvotix.helpers.InputDialogFragment;

class CategoryPickerClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    CategoryPickerClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        inputDialogFragment.setupSingleInput(owner.a(R.string.interested_in_category), owner.a(R.string.please_provide_category), owner.a(R.string.category), owner.a(R.string.cancel), owner.a(R.string.ok), owner.d());
        inputDialogFragment.setPositiveListener(new PositiveTextListener(this));
        inputDialogFragment.a(owner.d().f(), owner.a(R.string.interested_in_category));
    }
}
