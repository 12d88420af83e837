/*
 * This is the error half of the user request in ContentLoader.loadUser. It is built with the same
 * cache instance and URL as the CacheResponseListener beside it, so a failed request looks up the
 * same key as a successful one.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanvotix.helpers.ResponseCache;

/**
 * On a network error, this serves the last cached body for the URL through the same parse path as
 * a live response. With no cached copy, it shows the fragment's error state.
 */
final class CacheFallbackErrorListener implements Response.ErrorListener {
    final ResponseCache cache;
    final String url;
    final ContentLoader.onUserListener listener;
    final FragmentActivity activity;
    CacheFallbackErrorListener(ResponseCache cache, String url, ContentLoader.onUserListener listener, FragmentActivity activity) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The key is the full URL. For loadUser that URL includes the credentials query.
        String cachedResponse = cache.get(url);
        if (cachedResponse != null) {
            System.out.println("loading cached data: " + cachedResponse);
            ContentLoader.parse(cachedResponse, listener);
        } else {
            Log.e("URL NOT IN CACHE", url);
            // On this path the listener is never called, so the caller gets no onUserLoaded for
            // this request.
            DialogHelper.showNetworkError(activity);
        }
    }
}
