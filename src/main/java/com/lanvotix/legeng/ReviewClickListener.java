package com.lanvotix.legeng;

import android.view.View;

class ReviewClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    ReviewClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setAlignCenter();
    }
}
