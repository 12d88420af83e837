package com.lanvotix.legeng;

import android.view.View;

class EditorToolClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    EditorToolClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.insertTodo();
    }
}
