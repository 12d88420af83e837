package com.lanvotix.legeng;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TextHighlightTouchListener implements View.OnTouchListener {
    final WallpaperDetailFragment fragment;

    TextHighlightTouchListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opaque white (0xFFFFFFFF) while pressed. The accent color returns on release or
     * cancel. Returning false leaves the event to the view's own click handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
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
