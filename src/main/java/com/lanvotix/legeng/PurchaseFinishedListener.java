/*
 * Prints the billing result to standard output when a purchase finishes. The purchase and the
 * activity are not read, and no state changes.
 */
package com.lanvotix.legeng;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    final MainActivity activity;

    PurchaseFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        System.out.println("Purchase successful "+result);
    }
}
