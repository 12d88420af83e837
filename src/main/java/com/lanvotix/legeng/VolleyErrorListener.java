/*
 * Handles a failed request by dismissing the activity's progress dialog, logging the error and
 * reporting failure to the RatingUpdater.onDoneListener, which lets the caller restore its UI.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyErrorListener implements Response.ErrorListener {

    final RatingUpdater.onDoneListener listener;
    final FragmentActivity activity;

    VolleyErrorListener(final FragmentActivity activity, final RatingUpdater.onDoneListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.dismissProgress(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
        listener.onFailure();
    }

}
