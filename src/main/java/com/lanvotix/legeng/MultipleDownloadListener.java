/*
 * Receives the result of a wallpaper list load for WallpaperListFragment. Both outcomes stop the
 * swipe-refresh spinner and replace the fragment's list, which becomes an empty list on a cache
 * miss.
 */
package com.lanvotix.legeng;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class MultipleDownloadListener implements Wallpaper.onMultipleDownloadedListener {

    final WallpaperListFragment fragment;

    MultipleDownloadListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> list, boolean cacheEntryExists) {
        Log.e("DOWNLOAD", "refresh: " + list.size());

        // loading is finished, so stop refreshing
        fragment.refreshLayout.setRefreshing(false);

        fragment.setWallpapers(list);

        // loadingMore follows cacheEntryExists. On a cache miss it is left as it was.
        fragment.loadingMore = cacheEntryExists;
    }

    @Override
    public void onCacheMiss() {
        // loading is finished, so stop refreshing
        fragment.refreshLayout.setRefreshing(false);

        fragment.setWallpapers(new ArrayList<Wallpaper>());
    }
}
