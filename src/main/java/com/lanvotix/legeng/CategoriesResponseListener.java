/*
 * Stores each successful category response in the cache under its request url before parsing it.
 * This stored copy is what CategoriesErrorListener falls back to when a later request fails.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;

final class CategoriesResponseListener implements Response.Listener<String> {

    final Category.onCategoriesDownloadedListener listener;
    final String url;
    final ResponseCache cache;

    CategoriesResponseListener(final ResponseCache cache, final String url, final Category.onCategoriesDownloadedListener listener) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onResponse(final String response) {
        cache.put(url, response);
        Category.parseCategories(response, listener);
    }

}
