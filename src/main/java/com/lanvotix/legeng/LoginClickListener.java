/*
 * Login button handler for SplashScreenActivity; it reads both fields only when tapped.
 */
package com.lanvotix.legeng;

import android.view.View;
import android.widget.EditText;

/**
 * Signs in with the typed email and password; LoginSuccessListener opens MainActivity.
 */
class LoginClickListener implements View.OnClickListener {

    final SplashScreenActivity activity;
    final EditText emailInput;
    final EditText passwordInput;

    LoginClickListener(SplashScreenActivity activity, EditText emailInput, EditText passwordInput) {
        this.activity = activity;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View view) {
        // Both values are sent exactly as typed, with no trimming. A refused login is reported
        // inside ContentLoader.login, so this listener only handles success.
        ContentLoader.login(activity.context, emailInput.getText().toString(), passwordInput.getText().toString(), new LoginSuccessListener(this));
    }
}
