/*
 * Stores each successful color-list response in the cache under its request url, then parses it.
 * This provides the copy that MultipleErrorListener replays when a later request fails.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;

final class MultipleResponseListener implements Response.Listener<String> {

    final ColorItem.onMultipleDownloadedListener listener;
    final String url;
    final ResponseCache cache;

    MultipleResponseListener(final ResponseCache cache, final String url, final ColorItem.onMultipleDownloadedListener listener) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onResponse(final String response) {
        cache.put(url, response);
        ColorItem.parseColorList(response, listener);
    }

}
