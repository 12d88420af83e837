/*
 * Opens a two-input dialog and hands both values to InsertLinkPositiveListener, which adds a link
 * to sAddWallpaperFragment's editor.
 */
package com.lanvotix.legeng;

import android.view.View;

import com.lanvotix.helpers.InputDialogFragment;

class InsertLinkClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    InsertLinkClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        // Two text fields are set up, and their values come back in order to the double positive
        // listener.
        inputDialogFragment.setupDoubleInput(owner.getString(R.string.interested_in_tags), owner.getString(R.string.please_enter_tags), owner.getString(R.string.comma_separated_tags), owner.getString(R.string.comma_separated_tags_here), owner.getString(R.string.cancel), owner.getString(R.string.ok), owner.getActivity());
        inputDialogFragment.setDoublePositiveListener(new InsertLinkPositiveListener(this));
        // The title string is also used as the fragment manager tag.
        inputDialogFragment.show(owner.getActivity().getSupportFragmentManager(), owner.getString(R.string.interested_in_tags));
    }
}
