/*
 * Appends a loaded page of comments to the fragment's review adapter, which must be a
 * ReviewAdapter for the cast, then swaps the same adapter back in with false.
 */
package com.lanvotix.legeng;

import java.util.List;

class ReviewsPageLoadedListener implements Review.onMultipleDownloadedListener {
    final WallpaperDetailFragment owner;

    ReviewsPageLoadedListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReviewsLoaded(List<Review> list) {
        ((ReviewAdapter) owner.reviewAdapter).addReviews(list);
        owner.reviewList.swapAdapter(owner.reviewAdapter, false);
    }
}
