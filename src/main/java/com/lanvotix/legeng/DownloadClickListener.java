package com.lanvotix.legeng;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    DownloadClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setSubscript();
    }
}
