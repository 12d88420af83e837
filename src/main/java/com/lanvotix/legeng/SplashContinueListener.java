/*
 * Click handler on the splash screen that starts MainActivity with NEW_TASK and CLEAR_TASK, so the
 * splash activity is removed and Back from the main screen leaves the app.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

/**
 * Continues to MainActivity without an account.
 */
class SplashContinueListener implements View.OnClickListener {

    final SplashScreenActivity activity;

    SplashContinueListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
