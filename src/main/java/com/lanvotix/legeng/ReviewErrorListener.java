package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReviewErrorListener implements Response.ErrorListener {
    final ResponseCache cache;
    final String url;
    final Review.onMultipleDownloadedListener listener;
    final FragmentActivity activity;

    ReviewErrorListener(ResponseCache responseCache, String url, Review.onMultipleDownloadedListener multipleListener, FragmentActivity activity) {
        this.cache = responseCache;
        this.url = url;
        this.listener = multipleListener;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
        String cachedData = cache.get(url);
        if (cachedData != null) {
            System.out.println("loading cached data: " + cachedData);
            Review.parseList(cachedData, listener);
            return;
        }
        DialogHelper.showNetworkError(activity);
    }
}
