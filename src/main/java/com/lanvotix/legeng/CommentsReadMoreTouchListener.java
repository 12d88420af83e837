/*
 * Gives the detail fragment's read-more text a pressed look by recolouring the touched TextView on
 * down, up and cancel.
 */
package com.lanvotix.legeng;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class CommentsReadMoreTouchListener implements View.OnTouchListener {
    final WallpaperDetailFragment fragment;

    CommentsReadMoreTouchListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pressed text turns opaque white. Release or cancel restores the accent color. Returning
     * false keeps the view's own click handling running.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Move events fall through the switch. The text therefore stays white while the finger is
        // down, even if it slides off the view, until an up or cancel arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TextView) view).setTextColor(Color.WHITE);
                break;
            case MotionEvent.ACTION_UP:
                ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent));
                break;
            case MotionEvent.ACTION_CANCEL:
                ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent));
                break;
        }
        return false;
    }
}
