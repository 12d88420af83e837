/*
 * A tap on the full-screen image asks the dialog's pager timer for the next image.
 */
package com.lanvotix.legeng;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {

    final FullScreenImage image;

    FullScreenClickListener(FullScreenImage image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        image.pagerTimer.onNextRequested();
    }
}
