/*
 * Volley JSON callback that reads a sign-up reply. On "success" it stores "usertoken" in
 * ContentLoader.userToken, then saves the email and password given at construction together with
 * the returned id, and reports the login to the listener. Otherwise it shows the reply's "error"
 * text in a dialog.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class SignUpResponseListener implements Response.Listener<JSONObject> {

    final ContentLoader.onLoginListener listener;

    final FragmentActivity activity;
    final String email;
    final String password;

    SignUpResponseListener (FragmentActivity activity, String email, String password, ContentLoader.onLoginListener listener) {

        this.activity = activity;
        this.email = email;
        this.password = password;

        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            if (response.getBoolean("success")) {

                System.out.println(response.toString(2));

                ContentLoader.userToken = response.optString("usertoken");
                // Unlike LoginResponseListener, the email comes from the constructor rather than
                // the reply, and the login is saved before the listener runs.
                ContentLoader.saveLogin(activity, email, password, response.getInt("id"));

                listener.onLogin(email, response.getInt("id"));

            } else {

                DialogHelper.showError(activity, response.getString("error"));
            }

        } catch (JSONException e) {

            // If "id" is missing, nothing is saved and the listener is not called, but userToken
            // has already been set above.
            e.printStackTrace();
        }

    }

}
