package com.lanvotix.legeng;

import android.view.View;

class EditorInsertClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    EditorInsertClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setNumbers();
    }
}
