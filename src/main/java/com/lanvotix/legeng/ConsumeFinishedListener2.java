/*
 * Keeps the MainActivity it was built with as the target for a billing consume-finished callback.
 */
package com.lanvotix.legeng;

import com.android.vending.billing.IabHelper;

class ConsumeFinishedListener2 implements IabHelper.OnConsumeFinishedListener {

    final MainActivity activity;

    ConsumeFinishedListener2(MainActivity activity) {
        this.activity = activity;
    }
}
