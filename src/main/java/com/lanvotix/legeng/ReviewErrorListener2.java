package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

final class ReviewErrorListener2 implements Response.ErrorListener {
    final Review.onDoneListener listener;
    final FragmentActivity activity;

    ReviewErrorListener2(FragmentActivity activity, Review.onDoneListener doneListener) {
        this.activity = activity;
        this.listener = doneListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.showNetworkError(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
        listener.onFailure();
    }
}
