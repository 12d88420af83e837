/*
 * Volley error handler for wallpaper list requests. It keeps the Wallpaper loader, the activity
 * and the request URL from construction so that, after logging, it can pass them all to
 * Wallpaper.loadCachedAccess. It shows no dialog itself.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WallpaperListErrorListener implements Response.ErrorListener {
    final Wallpaper loader;
    final FragmentActivity context;
    final String url;

    WallpaperListErrorListener(Wallpaper wallpaper, FragmentActivity activity, String url) {
        this.loader = wallpaper;
        this.context = activity;
        this.url = url;
    }

    public void onErrorResponse(VolleyError error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
        // On a network error it falls back to loadCached for the same url and reports to the
        // loader's multiListener.
        Wallpaper.loadCachedAccess(this.loader, this.context, this.url, this.loader.multiListener);
    }
}
