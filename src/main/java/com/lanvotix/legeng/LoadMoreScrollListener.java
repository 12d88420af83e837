/*
 * Asks the WallpaperListFragment for another page when EndlessScrollListener calls onLoadMore. The
 * number of wallpapers already held is used as the offset.
 */
package com.lanvotix.legeng;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.helpers.EndlessScrollListener;

class LoadMoreScrollListener extends EndlessScrollListener {

    final WallpaperListFragment owner;

    LoadMoreScrollListener(WallpaperListFragment owner, RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        super(layoutManager, visibleThreshold);
        this.owner = owner;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        System.out.println("load more"+this.owner.wallpapers.size());
        // page and totalItemsCount are not used. With 40 wallpapers loaded, this calls
        // loadPage(40).
        owner.loadPage(owner.wallpapers.size());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
