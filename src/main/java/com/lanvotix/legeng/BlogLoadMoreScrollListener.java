/*
 * Connects EndlessScrollListener to sBlogActivity's paging. The base class's page number and total
 * are ignored.
 */
package com.lanvotix.legeng;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.helpers.EndlessScrollListener;

class BlogLoadMoreScrollListener extends EndlessScrollListener {

    final sBlogActivity activity;

    BlogLoadMoreScrollListener(sBlogActivity activity, RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        super(layoutManager, visibleThreshold);
        this.activity = activity;
    }

    /**
     * The number of articles shown is the offset of the next page.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Example: with 20 articles shown, the next page loads from offset 20.
        activity.loadPage(activity.items.size());
    }
}
