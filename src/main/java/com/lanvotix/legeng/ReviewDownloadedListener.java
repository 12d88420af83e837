package com.lanvotix.legeng;

class ReviewDownloadedListener implements Review.onDownloadedListener {
    final WallpaperDetailFragment owner;

    ReviewDownloadedListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloaded(Review review) {
        if (review.hasReview) {
            owner.commentBox.setText(review.text);
        }
    }
}
