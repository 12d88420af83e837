package com.lanvotix.legeng;

class FavoriteDownloadedListener implements FavoriteUpdater.onDownloadedListener {
    final WallpaperDetailFragment owner;

    FavoriteDownloadedListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloaded(FavoriteUpdater updater) {
        if (updater.success) {
            owner.updateRatingStars((int) updater.likeCount);
        }
    }
}
