/*
 * Runs after the close callback has returned; it removes the activity's current popupView from the
 * container and then calls onPopupClosed.
 */
package com.lanvotix.legeng;

class PopupCloseRunnable implements Runnable {
    final CommentsActivity.UriWebViewClient client;

    PopupCloseRunnable(CommentsActivity.UriWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.webViewContainer.removeView(client.activity.popupView);
        client.activity.onPopupClosed();
    }
}
