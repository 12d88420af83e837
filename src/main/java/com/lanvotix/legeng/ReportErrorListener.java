package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReportErrorListener implements Response.ErrorListener {
    final FragmentActivity activity;
    final ReportSubmitter.onDoneListener listener;

    ReportErrorListener(FragmentActivity activity, ReportSubmitter.onDoneListener doneListener) {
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
