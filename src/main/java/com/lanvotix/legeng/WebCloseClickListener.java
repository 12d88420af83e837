/*
 * Finishes the held WebActivity on any click, without checking which view was clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Closes the web screen from the toolbar's navigation button.
 */
class WebCloseClickListener implements View.OnClickListener {

    final WebActivity activity;

    WebCloseClickListener(final WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }


}
