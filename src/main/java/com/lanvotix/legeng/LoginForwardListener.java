/*
 * Login-callback decorator. On login it stores the email, the password given at construction and
 * the user id through ContentLoader.saveLogin, then forwards the same email and id to the wrapped
 * listener.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

final class LoginForwardListener implements ContentLoader.onLoginListener {

    final ContentLoader.onLoginListener listener;

    final FragmentActivity activity;
    final String password;

    LoginForwardListener (FragmentActivity activity, String password, ContentLoader.onLoginListener listener) {

        this.activity = activity;
        this.password = password;

        this.listener = listener;
    }

    @Override
    public void onLogin(String email, int id) {
        ContentLoader.saveLogin(activity, email, this.password, id);
        listener.onLogin(email, id);
    }
}
