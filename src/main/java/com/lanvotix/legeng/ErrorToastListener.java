package com.lanvotix.legeng;

import android.util.Log;

final class ErrorToastListener implements c.a.a.s.ErrorListener {

    final androidx.fragment.a.k activity;

    ErrorToastListener (androidx.fragment.a.k activity) {

        this.activity = activity;
    }

    /**
     * This shows the same connection error as ErrorDialogListener, then logs and prints the trace.
     */
    @Override
    public void a(c.a.a.x error) {
        DialogHelper.showConnectionError(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
