package com.lanvotix.legeng;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final WallpaperDetailFragment gallery;

    RetryClickListener(WallpaperDetailFragment gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        // Passes the adapter's current item count as the page start.
        gallery.loadWallpaperPage(gallery.relatedAdapter.getItemCount());
    }
}
