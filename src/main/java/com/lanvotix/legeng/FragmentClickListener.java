package com.lanvotix.legeng;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {
    final WallpaperDetailFragment fragment;

    FragmentClickListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Any click calls setAsWallpaper, and which view was clicked is ignored.
        this.fragment.setAsWallpaper();
    }
}
