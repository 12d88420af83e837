package com.lanvotix.legeng;

import android.util.Log;

final class ErrorDialogListener implements c.a.a.s.ErrorListener {

    final androidx.fragment.a.k activity;

    ErrorDialogListener (androidx.fragment.a.k activity) {

        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error) {
        // The user sees the connection error before it is logged and the trace printed.
        DialogHelper.showConnectionError(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
