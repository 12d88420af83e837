/*
 * Reads a server reply as a JSON object with a boolean "success" field and reports the outcome to
 * a RatingUpdater.onDoneListener. When it is false, the reply's "error" message is shown in a
 * dialog first. A reply that is not valid JSON, or that lacks those fields, counts as a failure
 * without a dialog.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonSuccessListener implements Response.Listener<String> {

    final RatingUpdater.onDoneListener listener;
    final FragmentActivity activity;


    JsonSuccessListener(final RatingUpdater.onDoneListener listener, final FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {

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
