/*
 * Links a saved rating back to the WallpaperDetailFragment reached through the LikeClickListener
 * that started the save, so the stars are read again from the server.
 */
package com.lanvotix.legeng;

class RatingSavedListener implements RatingUpdater.onDoneListener {
    final LikeClickListener clickListener;

    RatingSavedListener(LikeClickListener likeClickListener) {
        this.clickListener = likeClickListener;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
        // After a rating is saved, it is loaded again. Errors are ignored.
        this.clickListener.fragment.loadRating();
    }
}
