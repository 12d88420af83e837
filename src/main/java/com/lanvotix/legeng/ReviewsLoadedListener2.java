package com.lanvotix.legeng;

import java.util.List;

class ReviewsLoadedListener2 implements Review.onMultipleDownloadedListener {
    final WallpaperDetailFragment owner;

    ReviewsLoadedListener2(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReviewsLoaded(List<Review> list) {
        ((ReviewAdapter) owner.relatedAdapter).addReviews(list);
        owner.relatedList.swapAdapter(owner.relatedAdapter, false);
    }
}
