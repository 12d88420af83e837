/*
 * Gives a touched TextView pressed feedback: its text turns white on touch down and goes back to
 * the app's dark color on release or cancel.
 */
package com.lanvotix.legeng;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class TextColorTouchListener implements View.OnTouchListener {

    final WallpaperDetailFragment owner;

    TextColorTouchListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves keep the current color, and the view must be a TextView or the cast throws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TextView)v).setTextColor(Color.WHITE);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                ((TextView)v).setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorDark));
                break;
            case MotionEvent.ACTION_CANCEL:
                ((TextView)v).setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorDark));
                break;
        }
        // Returning false leaves the event unconsumed, so clicks on the view still fire.
        return false;
    }

}
