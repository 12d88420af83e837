/*
 * Click handler bound to one WallpaperDetailFragment that starts its share action; the fragment
 * reference is fixed at construction.
 */
package com.lanvotix.legeng;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final WallpaperDetailFragment fragment;

    ShareClickListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Any click calls shareWallpaper, and which view was clicked is ignored.
        this.fragment.shareWallpaper();
    }
}
