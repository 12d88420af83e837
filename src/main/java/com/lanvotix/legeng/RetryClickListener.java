/*
 * Retries loading reviews on a WallpaperDetailFragment, passing loadReviewPage the number of items
 * its review adapter already holds.
 */
package com.lanvotix.legeng;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final WallpaperDetailFragment fragment;

    RetryClickListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadReviewPage(fragment.reviewAdapter.getItemCount());
    }
}
