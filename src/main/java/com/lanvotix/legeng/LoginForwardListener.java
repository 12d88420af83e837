package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

final class LoginForwardListener implements ContentLoader.onLoginListener {

    final ContentLoader.onLoginListener l;

    final FragmentActivity activity;
    final String email;

    LoginForwardListener (FragmentActivity activity, String password, ContentLoader.onLoginListener l) {

        this.activity = activity;
        this.email = password;

        this.l = l;
    }

    @Override
    public void onLogin(String email, int id) {
        // The login is stored before the wrapped listener runs, so that listener can rely on it
        // being saved.
        ContentLoader.saveLogin(activity, email, this.email, id);
        l.onLogin(email, id);
    }
}
