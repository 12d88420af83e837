package com.lanvotix.legeng;

import android.view.View;

class FinishFavoriteClickListener implements View.OnClickListener {
    final FavoriteActivity activity;

    FinishFavoriteClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
