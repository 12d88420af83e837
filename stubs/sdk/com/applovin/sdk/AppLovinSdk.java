// Stand-in for the AppLovin SDK, not the SDK: there is no ad network to start.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
