package com.lanvotix.legeng;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener implements c.a.a.s.Listener<JSONObject> {

    final ContentLoader.onLoginListener listener;
    final androidx.fragment.a.k activity;

    LoginResponseListener (ContentLoader.onLoginListener listener, androidx.fragment.a.k activity) {

        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {

        try {

            // A missing "success", "email", "id" or "error" key throws JSONException. The catch
            // only prints it, so the user sees neither a login nor an error.
            if (response.getBoolean("success")) {

                System.out.println(response.toString(2));

                listener.onLogin(response.getString("email"), response.getInt("id"));

            } else {

                DialogHelper.showError(activity, response.getString("error"));
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

}
