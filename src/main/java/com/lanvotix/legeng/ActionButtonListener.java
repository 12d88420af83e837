/*
 * Forwards any click on the view it is attached to into a programmatic click on the fragment's
 * fabMain button.
 */
package com.lanvotix.legeng;

import android.view.View;

class ActionButtonListener implements View.OnClickListener {

    final WallpaperDetailFragment fragment;

    ActionButtonListener (WallpaperDetailFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v)
    {
        fragment.fabMain.performClick();
    }

}
