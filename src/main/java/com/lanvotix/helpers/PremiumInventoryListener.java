/*
 * Receives the query that AppHelper.updateViews starts and stores whether the premium product is
 * owned. A failed query leaves the stored flag as it was, so the last known state stays.
 */
package com.lanvotix.helpers;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;

class PremiumInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    final AppHelper owner;

    PremiumInventoryListener(AppHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isSuccess()) owner.setPremium(inventory.hasPurchase(AppHelper.SKU_PREMIUM));
    }
}
