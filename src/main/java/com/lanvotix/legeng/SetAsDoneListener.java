/*
 * When the ImageSaver reports done, hides the WallpaperDetailFragment's progress indicator;
 * nothing else happens.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.ImageSaver;

class SetAsDoneListener implements ImageSaver.onDoneListener {
    final WallpaperDetailFragment owner;

    SetAsDoneListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.hideProgress();
    }
}
