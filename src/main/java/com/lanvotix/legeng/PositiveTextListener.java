package com.lanvotix.legeng;

import com.lanvotix.helpers.InputDialogFragment;

class PositiveTextListener implements InputDialogFragment.PositiveButtonListener {
    final CategoryPickerClickListener owner;

    PositiveTextListener(CategoryPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(String imageUrl) {
        owner.owner.editor.insertImage(imageUrl, "");
    }
}
