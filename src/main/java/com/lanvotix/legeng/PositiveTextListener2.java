package com.lanvotix.legeng;

import com.lanvotix.helpers.InputDialogFragment;

class PositiveTextListener2 implements InputDialogFragment.PositiveButtonListener2 {
    final CategoryPickerClickListener2 owner;

    PositiveTextListener2(CategoryPickerClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(String linkText, String linkUrl) {
        owner.owner.editor.insertLink(linkUrl, linkText);
    }
}
