package com.lanvotix.legeng;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class DetailBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final WallpaperDetailFragment owner;

    DetailBottomSheetCallback(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(View view, int i) {
        if (i != 1) {
            switch (i) {
                case 3:
                    owner.closeImageView.startAnimation(owner.slideUpAnimation);
                    return;
                case 4:
                    owner.closeImageView.startAnimation(owner.slideDownAnimation);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onSlide(View view, float f) {
    }
}
