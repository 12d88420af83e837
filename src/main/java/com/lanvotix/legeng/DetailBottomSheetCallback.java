package com.lanvotix.legeng;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class DetailBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final WallpaperDetailFragment owner;

    DetailBottomSheetCallback(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        if (newState != BottomSheetBehavior.STATE_DRAGGING) {
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    owner.closeImageView.startAnimation(owner.slideUpAnimation);
                    return;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    owner.closeImageView.startAnimation(owner.slideDownAnimation);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }
}
