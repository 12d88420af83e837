package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshInfoListener implements SwipeRefreshLayout.OnRefreshListener {
    final InfoActivity activity;

    RefreshInfoListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadInfo();
    }
}
