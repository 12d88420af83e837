package com.lanvotix.legeng;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final WallpaperDetailFragment fragment;

    LikeClickListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Nothing happens unless the login check passes.
        if (ContentLoader.checkLogin(this.fragment.getContext())) {
            // The view's tag holds the zero-based star index
            int rating = (Integer) view.getTag() + 1;
            this.fragment.updateRatingStars(rating);
            // The stars update before the save finishes, and RatingSavedListener then reloads the
            // saved rating.
            RatingUpdater.update(this.fragment.getActivity(), rating, this.fragment.wallpaper.id, new RatingSavedListener(this));
        }
    }
}
