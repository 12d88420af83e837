package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.lanvotix.helpers.ResponseCache;

/**
 * Stores the body under url before parsing, so the cached copy exists even if parsing fails.
 * Parsed results go to wallpaper.multiListener.
 */
class ListCacheResponseListener implements Response.Listener<String> {
    final Wallpaper wallpaper;
    final ResponseCache cache;
    final String url;
    final FragmentActivity activity;
    ListCacheResponseListener(Wallpaper wallpaper, ResponseCache cache, String url, FragmentActivity activity) {
        this.wallpaper = wallpaper;
        this.cache = cache;
        this.url = url;
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        cache.put(url, response);
        Wallpaper.parseList(activity, response, wallpaper.multiListener, false);
    }
}
