/*
 * Handles a failed color-list request by replaying the last cached response for the same url
 * through ColorItem.parseColorList. With nothing cached it only dismisses the progress dialog, and
 * the listener gets no callback at all. A caller waiting on the listener is therefore not told of
 * that failure.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MultipleErrorListener implements Response.ErrorListener {

    final ColorItem.onMultipleDownloadedListener listener;
    final String url;
    final ResponseCache cache;
    final FragmentActivity activity;

    MultipleErrorListener(final ResponseCache cache, final String url, final ColorItem.onMultipleDownloadedListener listener, final FragmentActivity activity) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
            Log.e("Volley", "Error");
            error.printStackTrace();
            // fall back to the last cached response for this url
            final String cachedData = cache.get(url);
            // The url must be the same string MultipleResponseListener used for put, or no entry
            // is found.
            if (cachedData != null) {
                System.out.println("loading cached data: " + cachedData);
                ColorItem.parseColorList(cachedData, listener);
            } else {
                DialogHelper.dismissProgress(activity);
            }

    }

}
