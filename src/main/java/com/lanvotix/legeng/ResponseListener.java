package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;

class ResponseListener implements Response.Listener<String> {
    final Wallpaper loader;
    final ResponseCache cache;
    final String url;
    final FragmentActivity context;

    ResponseListener(Wallpaper wallpaper, ResponseCache responseCache, String url, FragmentActivity activity) {
        this.loader = wallpaper;
        this.cache = responseCache;
        this.url = url;
        this.context = activity;
    }

    public void onResponse(String response) {
        // The raw response is cached under its url before parsing, so a later error handler
        // reading this cache by url can reuse it.
        this.cache.put(this.url, response);
        this.loader.parseOne(this.context, response, this.loader.singleListener);
    }
}
