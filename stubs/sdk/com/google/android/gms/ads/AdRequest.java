// Stand-in for the Google Mobile Ads SDK's AdRequest, not the SDK: test devices only matter to the ad
// network, which is not here, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
