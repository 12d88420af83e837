/*
 * A click handler that aligns the text right in sAddWallpaperFragment's editor. The editor must be
 * set before a click arrives.
 */
package com.lanvotix.legeng;

import android.view.View;

class AlignRightClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    AlignRightClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setAlignRight();
    }
}
