package com.lanvotix.legeng;

import android.util.Log;

import com.lanvotix.helpers.ResponseCache;

/**
 * On a request error, parses the cached color list for the same URL if one exists.
 */
final class MultipleErrorListener implements c.a.a.s.ErrorListener {

    final ColorItem.onMultipleDownloadedListener listener;
    final String url;
    final ResponseCache cache;
    final androidx.fragment.a.k activity;

    MultipleErrorListener(final ResponseCache cache, final String url, final ColorItem.onMultipleDownloadedListener listener, final androidx.fragment.a.k activity) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error)
    {
            Log.e("Volley", "Error");
            error.printStackTrace();
            // fall back to the last cached response for this url
            final String cachedData = cache.get(url);
            if (cachedData != null) {
                System.out.println("loading cached data: " + cachedData);
                ColorItem.parseColorList(cachedData, listener);
            } else {
                // With no cached reply, only the progress dialog is dismissed and the listener
                // gets no callback.
                DialogHelper.dismissProgress(activity);
            }

    }

}
