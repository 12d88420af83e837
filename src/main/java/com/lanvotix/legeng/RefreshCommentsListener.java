package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshCommentsListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentsActivity activity;

    RefreshCommentsListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
    }
}
