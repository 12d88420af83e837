/*
 * Toggles the fragment editor's text background between yellow and transparent on each click,
 * using a flag that starts false so the first click highlights.
 */
package com.lanvotix.legeng;

import android.graphics.Color;
import android.view.View;

class BackgroundToggleClickListener implements View.OnClickListener {

    private boolean highlighted = false;
    final sAddWallpaperFragment fragment;

    BackgroundToggleClickListener(final sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.setTextBackgroundColor(highlighted ? Color.TRANSPARENT : Color.YELLOW);
        highlighted = !highlighted;
    }

}
