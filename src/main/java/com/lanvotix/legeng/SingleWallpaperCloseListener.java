/*
 * Closes the SingleWallpaperActivity it was built with by calling finish() when its view is
 * clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

class SingleWallpaperCloseListener implements View.OnClickListener {
    final SingleWallpaperActivity activity;

    SingleWallpaperCloseListener(SingleWallpaperActivity singleWallpaperActivity) {
        this.activity = singleWallpaperActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
