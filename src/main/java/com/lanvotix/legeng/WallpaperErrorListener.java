/*
 * Volley error handler for a single-wallpaper request. It keeps the wallpaper, cache, URL and
 * activity from construction. After logging, it parses the cached body with parseOne and reports
 * it to the wallpaper's singleListener, just as a fresh answer would be reported.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WallpaperErrorListener implements Response.ErrorListener {
    final Wallpaper wallpaper;
    final ResponseCache cache;
    final String url;
    final FragmentActivity activity;

    WallpaperErrorListener(Wallpaper wallpaper, ResponseCache responseCache, String url, FragmentActivity activity) {
        this.wallpaper = wallpaper;
        this.cache = responseCache;
        this.url = url;
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
        // This falls back to the last response cached for this url. The network error dialog is
        // shown only when none exists.
        String cached = this.cache.get(this.url);
        if (cached != null) {
            // Prints the whole cached body to standard output before it is parsed.
            System.out.println("loading cached data: " + cached);
            this.wallpaper.parseOne(this.activity, cached, this.wallpaper.singleListener);
            // Returning here keeps the error dialog from also appearing after cached data was
            // used.
            return;
        }
        DialogHelper.showNetworkError(this.activity);
    }
}
