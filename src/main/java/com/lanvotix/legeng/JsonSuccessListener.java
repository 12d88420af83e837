package com.lanvotix.legeng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON reply into exactly one onSuccess or onFailure call.
 */
final class JsonSuccessListener implements c.a.a.s.Listener<String> {

    final FavoriteUpdater.onDoneListener listener;
    final androidx.fragment.a.k activity;


    JsonSuccessListener(final FavoriteUpdater.onDoneListener listener, final androidx.fragment.a.k act) {
        this.listener = listener;
        activity = act;
    }

    @Override
    public void a(final String response) {

        try {
            System.out.println(response);
            final JSONObject answer = new JSONObject(response);
            if (answer.getBoolean("success")) {
                System.out.println(answer.toString(2));
                listener.onSuccess();
            } else {
                DialogHelper.showError(activity, answer.getString("error"));
                listener.onFailure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure();
        }
    }

}
