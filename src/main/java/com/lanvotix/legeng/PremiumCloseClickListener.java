/*
 * Click handler that finishes the given PremiumActivity when its view is clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

class PremiumCloseClickListener implements View.OnClickListener {
    final PremiumActivity activity;
    PremiumCloseClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
