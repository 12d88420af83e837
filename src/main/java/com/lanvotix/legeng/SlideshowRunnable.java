package com.lanvotix.legeng;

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
        c.e.a.C with = c.e.a.C.a(image.context);
        c.e.a.J load = with.a(image.imageUrls[image.currentIndex]);
        load.b();
        load.a(R.drawable.default_download);
        load.a(image.imageView);
        image.handler.postDelayed(this, image.slideshowDelay * 1000);
    }
}
