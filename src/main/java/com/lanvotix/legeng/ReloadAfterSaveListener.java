package com.lanvotix.legeng;

import com.lanvotix.helpers.ImageSaver;

class ReloadAfterSaveListener implements ImageSaver.onDoneListener {
    final WallpaperDetailFragment owner;

    ReloadAfterSaveListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.hideProgress();
    }
}
