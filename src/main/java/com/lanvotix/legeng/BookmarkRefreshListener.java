/*
 * Swipe-to-refresh callback. Each pull-down gesture calls loadBookmarks on the sBookmarkFragment
 * passed in at construction, so the fragment does the reload itself.
 */
package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class BookmarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final sBookmarkFragment fragment;

    BookmarkRefreshListener (sBookmarkFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        fragment.loadBookmarks();

    }

}
