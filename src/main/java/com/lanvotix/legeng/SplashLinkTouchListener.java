/*
 * Touch listener for a text link on the splash screen that changes only its text color. Actions
 * other than DOWN, UP and CANCEL, such as MOVE, leave the color as it is. The view must be a
 * TextView, or the casts throw ClassCastException.
 */
package com.lanvotix.legeng;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Gives press feedback: white while pressed, then the resource color again on release or cancel.
 */
class SplashLinkTouchListener implements View.OnTouchListener {

    final SplashScreenActivity activity;

    SplashLinkTouchListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // set to something bright
                ((TextView)v).setTextColor(Color.WHITE);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is grouped with UP so that a gesture taken over by a parent, such as a
            // scroll, does not leave the text white.
            case MotionEvent.ACTION_UP: {
                ((TextView)v).setTextColor(ContextCompat.getColor(activity.context,
                        2131034136));
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
