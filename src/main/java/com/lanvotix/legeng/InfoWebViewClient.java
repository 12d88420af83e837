package com.lanvotix.legeng;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {
    final InfoActivity activity;

    InfoWebViewClient(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.refreshLayout.setRefreshing(false);
    }
}
