package com.lanvotix.legeng;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    OpenClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setSuperscript();
    }
}
