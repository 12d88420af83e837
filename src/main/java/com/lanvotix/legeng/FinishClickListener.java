/*
 * Closes the add-wallpaper activity by calling finish on it when the attached view is clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final sAddWallpaperActivity activity;

    FinishClickListener(final sAddWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
