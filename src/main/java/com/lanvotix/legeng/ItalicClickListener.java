/*
 * Click handler that calls setItalic on sAddWallpaperFragment's editor, read from the fragment on
 * each click.
 */
package com.lanvotix.legeng;

import android.view.View;

class ItalicClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    ItalicClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setItalic();
    }
}
