package com.lanvotix.legeng;

import android.view.View;

class UploadClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    UploadClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.uploadWallpaper();
    }
}
