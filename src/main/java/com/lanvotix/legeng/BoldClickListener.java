/*
 * A click handler that makes the text bold in sAddWallpaperFragment's editor. The editor must be
 * set before a click arrives.
 */
package com.lanvotix.legeng;

import android.view.View;

class BoldClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    BoldClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setBold();
    }
}
