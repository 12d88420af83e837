package com.lanvotix.legeng;

class UriWebViewClientRunnable implements Runnable {
    final CommentsActivity.UriWebViewClient client;

    UriWebViewClientRunnable(CommentsActivity.UriWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.webViewContainer.removeView(client.activity.popupView);
        client.activity.onPopupClosed();
    }
}
