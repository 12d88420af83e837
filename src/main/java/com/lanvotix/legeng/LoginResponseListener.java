/*
 * Volley JSON callback that reads a login reply. When "success" is true it stores "usertoken" in
 * ContentLoader.userToken and reports the email and id to the listener; otherwise it shows the
 * reply's "error" text in a dialog.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener implements Response.Listener<JSONObject> {

    final ContentLoader.onLoginListener listener;
    final FragmentActivity activity;

    LoginResponseListener (ContentLoader.onLoginListener listener, FragmentActivity activity) {

        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            if (response.getBoolean("success")) {

                System.out.println(response.toString(2));

                // optString does not throw when "usertoken" is absent, whereas the getString and
                // getInt reads below throw JSONException on a missing or mistyped field.
                ContentLoader.userToken = response.optString("usertoken");
                listener.onLogin(response.getString("email"), response.getInt("id"));

            } else {

                DialogHelper.showError(activity, response.getString("error"));
            }

        } catch (JSONException e) {

            // When a field is missing, only the trace is printed: neither the listener nor an
            // error dialog runs, although userToken may already have been set.
            e.printStackTrace();
        }
    }

}
