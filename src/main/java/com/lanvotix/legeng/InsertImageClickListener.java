/*
 * Opens a single-input dialog. On OK, InsertImagePositiveListener inserts the entered text into
 * sAddWallpaperFragment's editor as an image address.
 */
package com.lanvotix.legeng;

import android.view.View;

import com.lanvotix.helpers.InputDialogFragment;

class InsertImageClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    InsertImageClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        // The dialog's texts and its two button labels come from the fragment's string resources,
        // and the activity is passed for the dialog to use.
        inputDialogFragment.setupSingleInput(owner.getString(R.string.interested_in_category), owner.getString(R.string.please_provide_category), owner.getString(R.string.category), owner.getString(R.string.cancel), owner.getString(R.string.ok), owner.getActivity());
        inputDialogFragment.setPositiveListener(new InsertImagePositiveListener(this));
        // The same title string also serves as the fragment tag in the support fragment manager.
        inputDialogFragment.show(owner.getActivity().getSupportFragmentManager(), owner.getString(R.string.interested_in_category));
    }
}
