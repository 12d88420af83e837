/*
 * Receives the result of a bookmark load for sBookmarkFragment and hands the loaded wallpapers to
 * the fragment to display.
 */
package com.lanvotix.legeng;

import java.util.List;

/**
 * The refresh spinner stops in both outcomes. On a cache miss the list shown stays as it was.
 */
class BookmarksLoadedListener implements Wallpaper.onMultipleDownloadedListener {
    final sBookmarkFragment fragment;
    BookmarksLoadedListener(sBookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> items, boolean fresh) {
        fragment.refreshLayout.setRefreshing(false);
        // The fresh flag is ignored, so cached and live results are shown the same way.
        fragment.showBookmarks(items);
    }

    @Override
    public void onCacheMiss() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
