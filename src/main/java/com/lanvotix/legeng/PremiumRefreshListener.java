/*
 * AppHelper refresh listener that keeps a reference to the PremiumActivity it was created for.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.AppHelper;

class PremiumRefreshListener implements AppHelper.RefreshListener {

    final PremiumActivity activity;
    PremiumRefreshListener(PremiumActivity activity) {
        this.activity = activity;
    }
}
