/*
 * Called by the billing helper when a purchase flow ends. It only prints the IabResult to standard
 * output and leaves the Purchase and the activity untouched.
 */
package com.lanvotix.legeng;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PremiumPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    final PremiumActivity activity;

    PremiumPurchaseListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        System.out.println("Purchase successful " + result);
    }
}
