package com.lanvotix.legeng;

import android.content.Context;

import com.lanvotix.helpers.ContextTask;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
        RequestCreator request = Picasso.with(image.context).load(image.imageUrls[image.currentIndex]);
        request.fit();
        request.placeholder(R.drawable.default_download);
        request.into(image.imageView);
        image.onImageChanged();
    }

    @Override
    public void onPreviousRequested() {
        image.currentIndex--;
        if (image.currentIndex < 0) {
            image.currentIndex = image.imageUrls.length - 1;
        }
        RequestCreator request = Picasso.with(image.context).load(image.imageUrls[image.currentIndex]);
        request.fit();
        request.placeholder(R.drawable.default_download);
        request.into(image.imageView);
        image.onImageChanged();
    }

    @Override
    public void onAdvanceRequested() {
        image.currentIndex++;
        if (image.currentIndex >= image.imageUrls.length) {
            image.currentIndex = 0;
        }
        RequestCreator request = Picasso.with(image.context).load(image.imageUrls[image.currentIndex]);
        request.fit();
        request.placeholder(R.drawable.default_download);
        request.into(image.imageView);
        image.onImageChanged();
    }
}
