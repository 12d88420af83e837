package com.lanvotix.legeng;

import android.view.View;

class EditorFormatClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    EditorFormatClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setBlockquote();
    }
}
