/*
 * Holds a sAddWallpaperFragment and, on every click, calls setStrikeThrough on its editor field,
 * which is looked up when the click happens.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes the click on to the fragment's editor.
 */
class StrikeThroughClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    StrikeThroughClickListener(final sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.setStrikeThrough();
    }

}
