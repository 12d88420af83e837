/*
 * Shows a downloaded rating on the detail fragment as stars, but only when success is set; the
 * double is truncated, so 3.9 shows as 3.
 */
package com.lanvotix.legeng;

class RatingDownloadedListener implements RatingUpdater.onDownloadedListener {
    final WallpaperDetailFragment owner;

    RatingDownloadedListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloaded(RatingUpdater updater) {
        if (updater.success) {
            owner.updateRatingStars((int) updater.rating);
        }
    }
}
