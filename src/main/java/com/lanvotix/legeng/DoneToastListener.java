package com.lanvotix.legeng;

import android.widget.Toast;

import com.lanvotix.helpers.ImageSaver;

class DoneToastListener implements ImageSaver.onDoneListener {
    final WallpaperDetailFragment owner;

    DoneToastListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        Toast.makeText(owner.getContext(), R.string.image_downloaded, Toast.LENGTH_LONG).show();
        owner.hideProgress();
    }
}
