/*
 * Handles a failed category request by replaying the last cached response for the same url through
 * Category.parseCategories, so callers can still get a list when offline. With no cached copy it
 * reports onCategoriesError instead.
 */
package com.lanvotix.legeng;

import android.util.Log;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CategoriesErrorListener implements Response.ErrorListener {

    final Category.onCategoriesDownloadedListener listener;
    final String url;
    final ResponseCache cache;

    CategoriesErrorListener(final ResponseCache cache, final String url, final Category.onCategoriesDownloadedListener listener) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
            Log.e("Volley", "Error");
            error.printStackTrace();
            // fall back to the last cached response for this url
            final String cachedData = cache.get(url);
            // A null from the cache is treated as nothing stored; the url key must match the one
            // CategoriesResponseListener used in put.
            if (cachedData != null) {
                System.out.println("loading cached data: " + cachedData);
                Category.parseCategories(cachedData, listener);
            } else {
                listener.onCategoriesError();
            }

    }

}
