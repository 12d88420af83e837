package com.lanvotix.legeng;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    final WallpaperDetailFragment owner;

    DetailWebViewClient(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }
}
