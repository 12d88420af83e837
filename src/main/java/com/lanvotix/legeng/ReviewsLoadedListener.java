package com.lanvotix.legeng;

import java.util.List;

class ReviewsLoadedListener implements Review.onMultipleDownloadedListener {
    final WallpaperDetailFragment owner;

    ReviewsLoadedListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReviewsLoaded(List<Review> reviews) {
        owner.showReviews(reviews);
    }
}
