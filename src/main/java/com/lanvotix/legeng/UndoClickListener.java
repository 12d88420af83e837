package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes each click to editor.undo() on the owning sAddWallpaperFragment.
 */
class UndoClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    UndoClickListener(sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.undo();
    }
}
