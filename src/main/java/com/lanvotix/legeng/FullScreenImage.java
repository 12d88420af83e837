/*
 * A full-screen dialog that loads images with Picasso and advances them on a Handler timer. The
 * constructor shows the first image and schedules SlideshowRunnable. Taps go through
 * FullScreenClickListener to pagerTimer, onImageChanged restarts the delay, and onStop cancels the
 * pending callback.
 */
package com.lanvotix.legeng;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the given images full screen from the first one: a tap shows the next image, and the
 * slideshow moves on every slideshowDelay seconds while the dialog is open.
 */
public class FullScreenImage extends Dialog {

    Context context;
    String[] imageUrls;
    /**
     * Index into imageUrls of the image on screen; it starts at 0 to match the first load.
     */
    int currentIndex = 0;
    ImageView imageView;
    /**
     * Created on the constructing thread, which must have a Looper, normally the main thread.
     */
    Handler handler = new Handler();
    /**
     * Given in seconds and multiplied by 1000 for postDelayed, so 5 means 5000 ms.
     */
    int slideshowDelay = 5;
    SlideshowRunnable slideshow = new SlideshowRunnable(this);
    FullScreenPagerTimer pagerTimer;

    FullScreenImage(Context context, String[] imageUrls) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.imageUrls = imageUrls;
        setContentView(R.layout.full_screen_image);
        imageView = (ImageView) findViewById(R.id.image);
        pagerTimer = new FullScreenPagerTimer(this, context);
        imageView.setOnClickListener(new FullScreenClickListener(this));
        // imageUrls must hold at least one entry, since index 0 is loaded here.
        Picasso.with(context).load(imageUrls[0]).fit().placeholder(R.drawable.default_download).into(imageView);
        handler.postDelayed(slideshow, slideshowDelay * 1000);
    }

    /**
     * After a tap the slideshow waits its full delay again before moving on.
     */
    void onImageChanged() {
        // Removing the callback first leaves only one pending slideshow callback. Without it, each
        // tap would add another and the images would advance faster.
        handler.removeCallbacks(slideshow);
        handler.postDelayed(slideshow, slideshowDelay * 1000);
    }

    @Override
    protected void onStop() {
        // Without this, the pending callback would keep firing after the dialog stops.
        handler.removeCallbacks(slideshow);
    }
}
