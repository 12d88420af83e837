/*
 * Handles a successful Volley string response for one wallpaper by caching the raw body under its
 * url and then handing it to that wallpaper's parseOne along with the activity.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;

class WallpaperResponseListener implements Response.Listener<String> {
    final Wallpaper wallpaper;
    final ResponseCache cache;
    final String url;
    final FragmentActivity activity;

    WallpaperResponseListener(Wallpaper wallpaper, ResponseCache responseCache, String url, FragmentActivity activity) {
        this.wallpaper = wallpaper;
        this.cache = responseCache;
        this.url = url;
        this.activity = activity;
    }

    public void onResponse(String response) {
        // The raw response is cached under its url before parsing, so a later error handler
        // reading this cache by url can reuse it.
        this.cache.put(this.url, response);
        // The listener is read from the wallpaper when the response arrives, not captured in the
        // constructor.
        this.wallpaper.parseOne(this.activity, response, this.wallpaper.singleListener);
    }
}
