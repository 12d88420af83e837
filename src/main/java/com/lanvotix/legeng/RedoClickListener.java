package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes each click to editor.redo() on the owning sAddWallpaperFragment.
 */
class RedoClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    RedoClickListener(sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.redo();
    }
}
