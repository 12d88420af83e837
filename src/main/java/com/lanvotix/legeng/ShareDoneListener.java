/*
 * When the ImageSaver reports done, hides the WallpaperDetailFragment's progress indicator; the
 * callback carries no result.
 */
package com.lanvotix.legeng;

import com.lanvotix.helpers.ImageSaver;

class ShareDoneListener implements ImageSaver.onDoneListener {
    final WallpaperDetailFragment owner;

    ShareDoneListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.hideProgress();
    }
}
