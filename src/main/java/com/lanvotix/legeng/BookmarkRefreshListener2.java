package com.lanvotix.legeng;

import java.util.List;

/**
 * The refresh spinner stops in both outcomes. On a cache miss the list shown stays as it was.
 */
class BookmarkRefreshListener2 implements Wallpaper.onMultipleDownloadedListener {
    final sBookmarkFragment fragment;
    BookmarkRefreshListener2(sBookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> items, boolean fresh) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.showBookmarks(items);
    }

    @Override
    public void onCacheMiss() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
