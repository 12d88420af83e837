/*
 * Ad callbacks for MainActivity's interstitial; only the close event is handled.
 */
package com.lanvotix.legeng;

import com.google.android.gms.ads.AdListener;

/**
 * An interstitial shows once, so the next one is loaded when this one closes.
 */
class MainInterstitialListener extends AdListener {

    final MainActivity activity;

    MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reloads through the activity's interstitial field, passing AppConstants.testDeviceIds.
        activity.interstitial.loadAd(AppConstants.testDeviceIds);
    }
}
