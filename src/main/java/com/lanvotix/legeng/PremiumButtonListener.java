/*
 * Starts the purchase flow through the PremiumActivity's billing helper when the buy button is
 * tapped. The helper must already exist, which onCreate ensures.
 */
package com.lanvotix.legeng;

import android.view.View;

class PremiumButtonListener implements View.OnClickListener {
    final PremiumActivity activity;

    PremiumButtonListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    public void onClick(View view) {
        this.activity.billingHelper.purchase();
    }
}
