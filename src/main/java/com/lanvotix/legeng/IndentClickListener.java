/*
 * Click handler for the indent action; the editor is read from sAddWallpaperFragment on each click
 * and not kept.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes the click on to the fragment's editor.
 */
class IndentClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    IndentClickListener(final sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.setIndent();
    }

}
