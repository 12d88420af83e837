/*
 * Keeps a premium flag in step with the billing helper. The constructor creates the IabHelper and
 * at once starts an inventory query. PremiumInventoryListener writes that query's result to
 * preferences through setPremium, and the static isPremium and isAdFree read it back from any
 * context. purchase, handleActivityResult, resume and dispose all go through the billing field.
 * After dispose sets that field to null, every other call does nothing.
 */
package com.lanvotix.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.IabBroadcastReceiver;
import com.android.vending.billing.IabHelper;

/**
 * Wraps the billing helper for the one premium product, which removes the ads. The premium state
 * is what the billing helper last reported, kept in private preferences so the static checks can
 * read it anywhere; only the billing report writes it.
 */
public class AppHelper {

    static final String SKU_PREMIUM = "premium";
    /**
     * Request code that the purchase flow is started with; the activity's results are handed to
     * handleActivityResult for the billing helper to claim.
     */
    static final int PURCHASE_REQUEST = 10001;
    private static final String PREFS = "billing";

    public IabBroadcastReceiver broadcastReceiver;

    final Activity activity;
    final IabHelper.OnIabPurchaseFinishedListener purchaseListener;
    IabHelper billing;

    /**
     * RefreshListener declares no callback and the premium product is never consumed, so neither
     * of those two listeners is called. The key is the billing key.
     */
    public AppHelper(Activity activity, RefreshListener refreshListener, IabHelper.OnIabPurchaseFinishedListener purchaseListener,
                     IabHelper.OnConsumeFinishedListener consumeListener, String key) {
        this.activity = activity;
        this.purchaseListener = purchaseListener;
        billing = new IabHelper(activity, key);
        // The query starts right away. Until it succeeds, isPremium keeps returning whatever was
        // stored before.
        updateViews();
    }

    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(SKU_PREMIUM, false);
    }

    public static boolean isAdFree(Context context) {
        return isPremium(context);
    }

    void setPremium(boolean premium) {
        // apply writes to disk later, but the in-memory preferences change at once, so a following
        // isPremium already sees the new value.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(SKU_PREMIUM, premium).apply();
    }

    /** Asks the billing helper again what is owned, e.g. after the store's purchases-updated broadcast. */
    public void updateViews() {
        if (billing != null) billing.queryInventoryAsync(new PremiumInventoryListener(this));
    }

    public void purchase() {
        if (billing != null) billing.launchPurchaseFlow(activity, SKU_PREMIUM, PURCHASE_REQUEST, purchaseListener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The inventory is queried again only when the billing helper claims the result, so a
        // finished purchase updates the stored flag.
        if (billing != null && billing.handleActivityResult(requestCode, resultCode, data)) updateViews();
    }

    public void resume() {
        updateViews();
    }

    public void dispose() {
        if (billing != null) billing.dispose();
        // Null marks the helper as disposed, and updateViews, purchase and handleActivityResult
        // all check for it.
        billing = null;
    }

    public interface RefreshListener {
    }
}
