/*
 * Keeps the MainActivity it was built with, as a refresh listener for AppHelper.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.AppHelper;

class MainRefreshListener implements AppHelper.RefreshListener {

    final MainActivity activity;

    MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }
}
