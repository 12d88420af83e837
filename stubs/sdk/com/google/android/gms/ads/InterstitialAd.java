// Stand-in for the Google Mobile Ads SDK's InterstitialAd, not the SDK: loading always succeeds, and
// showing counts the show and closes at once, since there is no ad to look at.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private static int shown;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad shows once; the next show needs a new loadAd. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        shown++;
        if (listener != null) listener.onAdClosed();
    }

    /** Stand-in only: how many interstitials were shown in this process, so tests can see it. */
    public static int timesShown() {
        return shown;
    }
}
