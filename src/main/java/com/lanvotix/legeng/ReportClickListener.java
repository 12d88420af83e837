/*
 * Click handler bound to one WallpaperDetailFragment; every click calls its showReportDialog,
 * whichever view was clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Opens the save dialog on click.
 */
class ReportClickListener implements View.OnClickListener {

    final WallpaperDetailFragment owner;

    ReportClickListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showReportDialog();
    }

}
