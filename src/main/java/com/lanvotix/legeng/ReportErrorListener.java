package com.lanvotix.legeng;

import android.util.Log;

final class ReportErrorListener implements c.a.a.s.ErrorListener {
    final androidx.fragment.a.k activity;
    final ReportSubmitter.onDoneListener listener;

    ReportErrorListener(androidx.fragment.a.k activity, ReportSubmitter.onDoneListener doneListener) {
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
