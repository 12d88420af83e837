package com.lanvotix.legeng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes a parsed rating to the listener, or an empty FavoriteUpdater when none exists.
 */
final class RatingResponseListener implements c.a.a.s.Listener<String> {

    final FavoriteUpdater.onDownloadedListener listener;
    final androidx.fragment.a.k activity;

    RatingResponseListener(final androidx.fragment.a.k activity, final FavoriteUpdater.onDownloadedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a(final String response) {

        try {
            System.out.println(response);
            final JSONObject answer = new JSONObject(response);
            if (answer.getBoolean("success")) {
                // A missing "hasrating" throws and is only logged, so the listener is not called.
                boolean hasRating = answer.getBoolean("hasrating");
                if (hasRating) {
                    System.out.println(answer.toString(2));
                    FavoriteUpdater.parseFavorite(activity, response, listener);
                } else {
                    listener.onLoaded(new FavoriteUpdater());
                }
            } else {
                // When the server reports failure, only the error is shown and the listener gets
                // no callback.
                DialogHelper.showError(activity, answer.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
