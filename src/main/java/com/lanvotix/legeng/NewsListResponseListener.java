/*
 * Volley success callback for a news list request; it passes the raw response string unchanged to
 * NewsArticle.parseList, together with the listener given at construction.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;

/**
 * Hands a news list answer to NewsArticle.parseList.
 */
final class NewsListResponseListener implements Response.Listener<String> {
    final NewsArticle.onMultipleDownloadedListener listener;

    NewsListResponseListener(NewsArticle.onMultipleDownloadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        NewsArticle.parseList(response, listener);
    }
}
