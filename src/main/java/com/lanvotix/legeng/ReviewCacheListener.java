package com.lanvotix.legeng;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;

final class ReviewCacheListener implements Response.Listener<String> {
    final ResponseCache helper;
    final String url;
    final Review.onMultipleDownloadedListener listener;

    ReviewCacheListener(ResponseCache responseCache, String str, Review.onMultipleDownloadedListener multipleListener) {
        this.helper = responseCache;
        this.url = str;
        this.listener = multipleListener;
    }

    @Override
    public void onResponse(String str) {
        helper.put(url, str);
        Review.parseList(str, listener);
    }
}
