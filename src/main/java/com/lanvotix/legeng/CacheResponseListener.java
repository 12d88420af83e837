/*
 * Caches each downloaded response body in a ResponseCache under its request URL, then passes the
 * same body to ContentLoader.parse with the stored user listener.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;
import com.lanvotix.helpers.ResponseCache;

final class CacheResponseListener implements Response.Listener<String> {
    final ResponseCache cache;
    final String url;
    final ContentLoader.onUserListener listener;
    CacheResponseListener(ResponseCache cache, String url, ContentLoader.onUserListener listener) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        // Caching comes before parsing, so the stored copy exists even if parsing fails.
        cache.put(url, response);
        ContentLoader.parse(response, listener);
    }
}
