/*
 * Turns a rating lookup reply into a callback. When "success" and "hasrating" are both true, the
 * whole reply goes to RatingUpdater.parseRating. When "hasrating" is false, the listener gets an
 * empty RatingUpdater.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes a parsed rating to the listener, or an empty RatingUpdater when none exists.
 */
final class RatingResponseListener implements Response.Listener<String> {

    final RatingUpdater.onDownloadedListener listener;
    final FragmentActivity activity;

    RatingResponseListener(final FragmentActivity activity, final RatingUpdater.onDownloadedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResponse(final String response) {

        try {
            System.out.println(response);
            final JSONObject answer = new JSONObject(response);
            if (answer.getBoolean("success")) {
                boolean hasRating = answer.getBoolean("hasrating");
                if (hasRating) {
                    System.out.println(answer.toString(2));
                    RatingUpdater.parseRating(activity, response, listener);
                } else {
                    listener.onDownloaded(new RatingUpdater());
                }
            } else {
                // When success is false, only the server's error is shown and the listener gets no
                // callback; a malformed reply is only printed, also with no callback.
                DialogHelper.showError(activity, answer.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
