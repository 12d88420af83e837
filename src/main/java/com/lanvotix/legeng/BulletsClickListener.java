/*
 * Forwards a click to sAddWallpaperFragment's editor as a setBullets call; the editor is read from
 * the fragment on each click.
 */
package com.lanvotix.legeng;

import android.view.View;

class BulletsClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    BulletsClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setBullets();
    }
}
