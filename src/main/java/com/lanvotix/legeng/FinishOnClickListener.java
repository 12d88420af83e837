package com.lanvotix.legeng;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final CommentsActivity activity;

    FinishOnClickListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
