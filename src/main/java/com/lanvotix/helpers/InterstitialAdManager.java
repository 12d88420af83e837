/*
 * Holds one InterstitialAd for an activity. loadAd requests a fresh ad, and show displays it only
 * when it is loaded and the active flag allows. pause, resume and destroy flip that flag.
 */
package com.lanvotix.helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One full-screen ad. An ad shows once, so the next one needs loadAd again (e.g. from the listener's
 * onAdClosed). Nothing shows while paused or after destroy.
 */
public class InterstitialAdManager {

    private final InterstitialAd ad;
    /**
     * False between pause and resume, and after destroy.
     */
    private boolean active = true;

    /** listener (may be null) hears the ad's events until show is given another. */
    public InterstitialAdManager(Activity activity, String adUnitId, AdListener listener) {
        ad = new InterstitialAd(activity);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(listener);
    }

    public void loadAd(String[] testDevices) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each listed device gets test ads. An empty array makes a plain request.
        for (String device : testDevices) builder.addTestDevice(device);
        ad.loadAd(builder.build());
    }

    /** Shows the loaded ad, if any; listener hears when it closes. */
    public void show(AdListener listener) {
        if (active && ad.isLoaded()) {
            ad.setAdListener(listener);
            ad.show();
        }
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = true;
    }

    public void destroy() {
        active = false;
        // Detaching the listener keeps ad events from calling back into the screen. The ad object
        // itself is kept.
        ad.setAdListener(null);
    }
}
