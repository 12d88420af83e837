/*
 * Button click handler that holds a sAddWallpaperFragment; each click calls setOutdent on that
 * fragment's editor field, which is read when the click happens.
 */
package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes the click on to the fragment's editor.
 */
class OutdentClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    OutdentClickListener(final sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.setOutdent();
    }

}
