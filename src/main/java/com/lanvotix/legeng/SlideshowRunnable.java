package com.lanvotix.legeng;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class SlideshowRunnable implements Runnable {
    final FullScreenImage image;

    SlideshowRunnable(FullScreenImage image) {
        this.image = image;
    }

    @Override
    public void run() {
        image.currentIndex++;
        if (image.currentIndex >= image.imageUrls.length) {
            image.currentIndex = 0;
        }
        RequestCreator request = Picasso.with(image.context).load(image.imageUrls[image.currentIndex]);
        request.fit();
        request.placeholder(R.drawable.default_download);
        request.into(image.imageView);
        image.handler.postDelayed(this, image.slideshowDelay * 1000);
    }
}
