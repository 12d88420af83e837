/*
 * Volley error callback. It shows the network-error dialog on the given activity, then logs a
 * fixed "Error" line under the "Volley" tag and prints the error's stack trace.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorDialogListener implements Response.ErrorListener {

    final FragmentActivity activity;

    ErrorDialogListener (FragmentActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.showNetworkError(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
