/*
 * Swipe-to-refresh reloads the blog from its first page through sBlogActivity.loadFirstPage.
 */
package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class BlogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final sBlogActivity activity;

    BlogRefreshListener(sBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFirstPage();
    }
}
