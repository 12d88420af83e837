/*
 * Inserts the confirmed dialog text as an image, with an empty second argument, into the editor
 * reached through the click listener's fragment.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.InputDialogFragment;

class InsertImagePositiveListener implements InputDialogFragment.PositiveButtonListener {
    final InsertImageClickListener owner;

    InsertImagePositiveListener(InsertImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(String imageUrl) {
        owner.owner.editor.insertImage(imageUrl, "");
    }
}
