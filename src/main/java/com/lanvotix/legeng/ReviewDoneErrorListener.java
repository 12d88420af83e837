/*
 * Volley error handler for comment submissions. It shows the network error dialog on the stored
 * activity, logs under the Volley tag and prints the trace. It calls onFailure on the done
 * listener last, after the dialog has been shown.
 */
package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReviewDoneErrorListener implements Response.ErrorListener {
    final Review.onDoneListener listener;
    final FragmentActivity activity;

    ReviewDoneErrorListener(FragmentActivity activity, Review.onDoneListener doneListener) {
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
