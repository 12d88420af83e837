package com.lanvotix.legeng;

import android.content.Context;

import com.lanvotix.helpers.ContextTask;

class FullScreenPagerTimer extends ContextTask {
    final FullScreenImage image;

    FullScreenPagerTimer(FullScreenImage image, Context context) {
        super(context);
        this.image = image;
    }

    @Override
    public void onNextRequested() {
        image.currentIndex++;
        if (image.currentIndex >= image.imageUrls.length) {
            image.currentIndex = 0;
        }
        c.e.a.C with = c.e.a.C.a(image.context);
        c.e.a.J load = with.a(image.imageUrls[image.currentIndex]);
        load.b();
        load.a(R.drawable.default_download);
        load.a(image.imageView);
        image.onImageChanged();
    }

    @Override
    public void onPreviousRequested() {
        image.currentIndex--;
        if (image.currentIndex < 0) {
            image.currentIndex = image.imageUrls.length - 1;
        }
        c.e.a.C with = c.e.a.C.a(image.context);
        c.e.a.J load = with.a(image.imageUrls[image.currentIndex]);
        load.b();
        load.a(R.drawable.default_download);
        load.a(image.imageView);
        image.onImageChanged();
    }

    @Override
    public void onAdvanceRequested() {
        image.currentIndex++;
        if (image.currentIndex >= image.imageUrls.length) {
            image.currentIndex = 0;
        }
        c.e.a.C with = c.e.a.C.a(image.context);
        c.e.a.J load = with.a(image.imageUrls[image.currentIndex]);
        load.b();
        load.a(R.drawable.default_download);
        load.a(image.imageView);
        image.onImageChanged();
    }
}
