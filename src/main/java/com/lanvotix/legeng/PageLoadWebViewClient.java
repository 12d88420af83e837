/*
 * WebViewClient tied to a NewsDetailFragment with an empty onPageFinished, so page loads keep the
 * default WebViewClient behaviour.
 */
package com.lanvotix.legeng;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadWebViewClient extends WebViewClient {

    final NewsDetailFragment fragment;

    PageLoadWebViewClient (NewsDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

}
