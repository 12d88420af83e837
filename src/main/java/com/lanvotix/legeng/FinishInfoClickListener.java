package com.lanvotix.legeng;

import android.view.View;

class FinishInfoClickListener implements View.OnClickListener {
    final InfoActivity activity;

    FinishInfoClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
