/*
 * Back button handler that closes the ProfileActivity by finishing it.
 */
package com.lanvotix.legeng;

import android.view.View;

class ProfileBackClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileBackClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
