/*
 * Turns the two values from the link dialog into a link in the editor.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.InputDialogFragment;

class InsertLinkPositiveListener implements InputDialogFragment.DoublePositiveButtonListener {
    final InsertLinkClickListener owner;

    InsertLinkPositiveListener(InsertLinkClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(String linkText, String linkUrl) {
        // The first dialog value becomes insertLink's second argument and the second value its
        // first.
        owner.owner.editor.insertLink(linkUrl, linkText);
    }
}
