package com.lanvotix.legeng;

import android.view.View;

/**
 * Opens the save dialog on click.
 */
class ActionClickListener implements View.OnClickListener {

    final WallpaperDetailFragment owner;

    ActionClickListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showSaveDialog();
    }

}
