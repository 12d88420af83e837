/*
 * Volley success callback for a single-article request; the raw response string goes unchanged to
 * NewsArticle.parse with the listener stored at construction.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;

/**
 * Hands one article's answer to NewsArticle.parse.
 */
final class NewsResponseListener implements Response.Listener<String> {
    final NewsArticle.onDownloadedListener listener;

    NewsResponseListener(NewsArticle.onDownloadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        NewsArticle.parse(response, listener);
    }
}
