/*
 * A thin wrapper over a private SharedPreferences file named response_cache, keyed by URL.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the last response body for each request URL. It lives in SharedPreferences, so a new
 * instance (each request makes one) and a later run still read what an earlier request stored.
 */
public class ResponseCache {
    final SharedPreferences store;

    public ResponseCache(Context context) {
        store = context.getSharedPreferences("response_cache", Context.MODE_PRIVATE);
    }

    public void put(String url, String body) {
        // Replaces any earlier body for the URL. The in-memory value changes at once, and the disk
        // write follows.
        store.edit().putString(url, body).apply();
    }

    /**
     * Returns null when nothing was stored for this URL.
     */
    public String get(String url) {
        return store.getString(url, null);
    }
}
