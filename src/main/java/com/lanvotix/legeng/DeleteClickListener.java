package com.lanvotix.legeng;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    DeleteClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setItalic();
    }
}
