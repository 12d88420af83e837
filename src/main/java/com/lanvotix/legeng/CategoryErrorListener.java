package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

class CategoryErrorListener implements c.a.a.s.ErrorListener {
    final Wallpaper loader;
    final FragmentActivity context;
    final String url;

    CategoryErrorListener(Wallpaper wallpaper, FragmentActivity activity, String str) {
        this.loader = wallpaper;
        this.context = activity;
        this.url = str;
    }

    public void a(c.a.a.x error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
        // On a network error it falls back to loadCached for the same url and reports to the
        // loader's multiListener.
        this.loader.loadCached(this.context, this.url, this.loader.multiListener);
    }
}
