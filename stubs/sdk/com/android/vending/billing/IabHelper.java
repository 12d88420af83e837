// Stand-in for the Play in-app billing helper (com.android.vending.billing), not the real helper: no
// store is reachable here, so it answers unpaid. No product is owned, and a purchase flow ends at
// once with a failed result and no Purchase. Only a test may mark a product owned (setOwned).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final Set<String> owned = new HashSet<>();
    private static int launched;
    private boolean disposed;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        /** Never called here: nothing is owned, so nothing is consumed. */
        default void onConsumeFinished(Purchase purchase, IabResult result) {
        }
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /** The key would check the signatures of purchase data; none ever arrives here. */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        if (disposed) return;
        Set<String> skus;
        synchronized (owned) {
            skus = new HashSet<>(owned);
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory(skus));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        if (disposed) return;
        launched++;
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable: no store here."), null);
    }

    /** No flow ever waits for an activity result, so no result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    /** Stand-in only, for tests: marks a product as owned or not. */
    public static void setOwned(String sku, boolean isOwned) {
        synchronized (owned) {
            if (isOwned) owned.add(sku);
            else owned.remove(sku);
        }
    }

    /** Stand-in only: how many purchase flows were launched in this process, so tests can see it. */
    public static int flowsLaunched() {
        return launched;
    }
}
