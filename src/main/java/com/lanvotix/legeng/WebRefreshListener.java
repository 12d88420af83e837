/*
 * Reloads the WebActivity's starting url whenever the user pulls to refresh; PageLoadClient stops
 * the spinner later.
 */
package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WebActivity activity;

    WebRefreshListener(final WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadPage();
    }

}
