package com.lanvotix.legeng;

import android.view.View;

/**
 * Passes the click on to the fragment's editor.
 */
class ReloadClickListener2 implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    ReloadClickListener2(final sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.setIndent();
    }

}
