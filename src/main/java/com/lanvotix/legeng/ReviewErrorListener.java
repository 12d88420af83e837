package com.lanvotix.legeng;

import android.util.Log;

import com.lanvotix.helpers.ResponseCache;

final class ReviewErrorListener implements c.a.a.s.ErrorListener {
    final ResponseCache helper;
    final String url;
    final Review.onMultipleDownloadedListener listener;
    final androidx.fragment.a.k activity;

    ReviewErrorListener(ResponseCache responseCache, String str, Review.onMultipleDownloadedListener multipleListener, androidx.fragment.a.k activity) {
        this.helper = responseCache;
        this.url = str;
        this.listener = multipleListener;
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
        String str = helper.get(url);
        if (str != null) {
            System.out.println("loading cached data: " + str);
            Review.parseList(str, listener);
            return;
        }
        DialogHelper.showNetworkError(activity);
    }
}
