/*
 * Turns a swipe-to-refresh gesture into a call to WallpaperListFragment.refreshWallpapers, which
 * does the reloading.
 */
package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WallpaperListFragment owner;

    ListRefreshListener(WallpaperListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.refreshWallpapers();
    }
}
