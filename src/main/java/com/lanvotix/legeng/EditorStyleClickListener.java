package com.lanvotix.legeng;

import android.view.View;

class EditorStyleClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    EditorStyleClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setBullets();
    }
}
