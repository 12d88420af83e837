// Stand-in for the Google Mobile Ads SDK's AdListener, not the SDK.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown ad is closed. */
    public void onAdClosed() {
    }
}
