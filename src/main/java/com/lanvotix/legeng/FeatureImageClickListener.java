/*
 * Handles taps on the news detail feature image by opening a FullScreenImage dialog.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Shows the article's images full screen, from the first one.
 */
class FeatureImageClickListener implements View.OnClickListener {

    final NewsDetailFragment fragment;

    FeatureImageClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A tap before newsItem is set, or on an article without an images list, does nothing.
        if (fragment.newsItem != null && fragment.newsItem.images != null)
            new FullScreenImage(fragment.getActivity(), fragment.newsItem.images).show();
    }
}
