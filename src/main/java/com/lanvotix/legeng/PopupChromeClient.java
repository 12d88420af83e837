/*
 * Lets pages in CommentsActivity's web view open new windows. onCreateWindow builds a
 * JavaScript-enabled WebView that shares the activity's web view client and this chrome client. It
 * stores that view as popupView, adds it to the container, and hands it back through the transport
 * message.
 */
package com.lanvotix.legeng;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Puts a window opened by the comments page over it, and takes it away (after the current
 * callback) when the page closes it.
 */
class PopupChromeClient extends WebChromeClient {

    final CommentsActivity activity;

    PopupChromeClient(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView popup = new WebView(activity);
        popup.getSettings().setJavaScriptEnabled(true);
        popup.setWebViewClient(activity.webViewClient);
        popup.setWebChromeClient(this);
        activity.popupView = popup;
        activity.webViewContainer.addView(popup);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        resultMsg.sendToTarget();
        // Returning true tells WebView that the new window was created and delivered through
        // resultMsg.
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        window.post(new PopupCloseRunnable(activity.webViewClient));
    }
}
