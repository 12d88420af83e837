/*
 * Keeps a reference to the SettingsActivity and calls finish on it whichever view was clicked, so
 * the activity leaves the back stack.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Closes the settings screen from the toolbar's navigation button.
 */
class SettingsCloseClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsCloseClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
