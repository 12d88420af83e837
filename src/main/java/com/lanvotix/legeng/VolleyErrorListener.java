package com.lanvotix.legeng;

import android.util.Log;

/**
 * Dismisses the progress dialog on a request error and reports failure.
 */
final class VolleyErrorListener implements c.a.a.s.ErrorListener {

    final FavoriteUpdater.onDoneListener listener;
    final androidx.fragment.a.k activity;

    VolleyErrorListener(final androidx.fragment.a.k activity, final FavoriteUpdater.onDoneListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a(c.a.a.x error) {
        DialogHelper.dismissProgress(activity);
        Log.e("Volley", "Error");
        error.printStackTrace();
        listener.onFailure();
    }

}
