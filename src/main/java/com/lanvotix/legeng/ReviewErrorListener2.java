package com.lanvotix.legeng;

import android.util.Log;

final class ReviewErrorListener2 implements c.a.a.s.ErrorListener {
    final Review.onDoneListener listener;
    final androidx.fragment.a.k activity;

    ReviewErrorListener2(androidx.fragment.a.k activity, Review.onDoneListener doneListener) {
        this.activity = activity;
        this.listener = doneListener;
    }

    @Override
    public void a(c.a.a.x error) {
        DialogHelper.showNetworkError(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
        listener.onFailure();
    }
}
