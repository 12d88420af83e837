/*
 * Hands a click to WallpaperDetailFragment.saveWallpaper, which checks storage permission before
 * downloading.
 */
package com.lanvotix.legeng;

import android.view.View;

class SaveWallpaperClickListener implements View.OnClickListener {

    final WallpaperDetailFragment fragment;

    SaveWallpaperClickListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveWallpaper();
    }
}
