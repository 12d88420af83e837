/*
 * Consume-finished callback that PremiumActivity hands to its billing helper; it keeps a reference
 * to that activity.
 */
package com.lanvotix.legeng;

import com.android.vending.billing.IabHelper;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
    final PremiumActivity activity;

    ConsumeFinishedListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }
}
