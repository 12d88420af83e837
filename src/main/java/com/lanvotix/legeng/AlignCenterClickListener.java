/*
 * A click handler that centres the text in sAddWallpaperFragment's editor. The editor must be set
 * before a click arrives.
 */
package com.lanvotix.legeng;

import android.view.View;

class AlignCenterClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    AlignCenterClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setAlignCenter();
    }
}
