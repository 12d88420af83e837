package com.lanvotix.legeng;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    FavoriteClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setAlignRight();
    }
}
