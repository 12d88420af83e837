package com.lanvotix.legeng;

import com.android.volley.Response;
import com.lanvotix.helpers.ResponseCache;

/**
 * Stores the body under url before parsing, so the cached copy exists even if parsing fails.
 * Parsed results go to fragment.multiListener.
 */
class ListCacheResponseListener implements Response.Listener<String> {
    final Wallpaper fragment;
    final ResponseCache cache;
    final String url;
    final androidx.fragment.a.k listener;
    ListCacheResponseListener(Wallpaper fragment, ResponseCache cache, String url, androidx.fragment.a.k listener) {
        this.fragment = fragment;
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }
    @Override
    public void onResponse(String response) {
        cache.put(url, response);
        Wallpaper.parseList(listener, response, fragment.multiListener, false);
    }
}
