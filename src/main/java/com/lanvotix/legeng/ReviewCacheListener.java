package com.lanvotix.legeng;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;

final class ReviewCacheListener implements Response.Listener<String> {
    final ResponseCache cache;
    final String url;
    final Review.onMultipleDownloadedListener listener;

    ReviewCacheListener(ResponseCache responseCache, String url, Review.onMultipleDownloadedListener multipleListener) {
        this.cache = responseCache;
        this.url = url;
        this.listener = multipleListener;
    }

    @Override
    public void onResponse(String response) {
        cache.put(url, response);
        Review.parseList(response, listener);
    }
}
