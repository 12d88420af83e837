/*
 * Stops the WebActivity's swipe-refresh spinner once the web view reports that a page has finished
 * loading.
 */
package com.lanvotix.legeng;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {

    final WebActivity activity;

    PageLoadClient(final WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished (WebView view, String url) {
        activity.refreshLayout.setRefreshing(false);
    }

}
