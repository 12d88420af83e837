package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CachedErrorListener implements Response.ErrorListener {
    final Wallpaper loader;
    final ResponseCache cache;
    final String url;
    final FragmentActivity context;

    CachedErrorListener(Wallpaper wallpaper, ResponseCache responseCache, String url, FragmentActivity activity) {
        this.loader = wallpaper;
        this.cache = responseCache;
        this.url = url;
        this.context = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
        // This falls back to the last response cached for this url. The network error dialog is
        // shown only when none exists.
        String cached = this.cache.get(this.url);
        if (cached != null) {
            System.out.println("loading cached data: " + cached);
            this.loader.parseOne(this.context, cached, this.loader.singleListener);
            // Returning here keeps the error dialog from also appearing after cached data was
            // used.
            return;
        }
        DialogHelper.showNetworkError(this.context);
    }
}
