/*
 * A click handler that aligns the text left in sAddWallpaperFragment's editor. The fragment's
 * editor must be set before the first click arrives.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes the click on to the fragment's editor.
 */
class AlignLeftClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    AlignLeftClickListener(final sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.setAlignLeft();
    }

}
