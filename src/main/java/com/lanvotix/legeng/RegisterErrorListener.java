/*
 * Registration's Volley error handler; it holds the activity so the network error dialog can be
 * shown on it. It calls no other listener, so nothing else hears about the failure.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {

    final FragmentActivity activity;

    RegisterErrorListener (FragmentActivity activity) {

        this.activity = activity;
    }

    /**
     * This shows the same connection error as ErrorDialogListener, then logs and prints the trace.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.showNetworkError(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
