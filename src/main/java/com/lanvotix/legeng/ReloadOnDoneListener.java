package com.lanvotix.legeng;

import com.lanvotix.helpers.ImageSaver;

class ReloadOnDoneListener implements ImageSaver.onDoneListener {
    final WallpaperDetailFragment owner;

    ReloadOnDoneListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.hideProgress();
    }
}
