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
        inputDialogFragment.setupDoubleInput(owner.getString(R.string.interested_in_tags), owner.getString(R.string.please_enter_tags), owner.getString(R.string.comma_separated_tags), owner.getString(R.string.comma_separated_tags_here), owner.getString(R.string.cancel), owner.getString(R.string.ok), owner.getActivity());
        inputDialogFragment.setPositiveListener2(new PositiveTextListener2(this));
        inputDialogFragment.show(owner.getActivity().getSupportFragmentManager(), owner.getString(R.string.interested_in_tags));
    }
}
