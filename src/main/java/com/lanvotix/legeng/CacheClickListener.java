package com.lanvotix.legeng;

import android.view.View;

class CacheClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    CacheClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setBold();
    }
}
