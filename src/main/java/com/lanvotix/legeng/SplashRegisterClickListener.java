/*
 * Click handler on the splash screen that opens the registration screen with a plain intent,
 * without flags, built from the splash activity's context field.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

class SplashRegisterClickListener implements View.OnClickListener {

    final SplashScreenActivity activity;

    SplashRegisterClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens RegisterActivity. The splash activity stays open underneath.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
