/*
 * A click handler that applies a blockquote in sAddWallpaperFragment's editor. The editor must be
 * set before a click arrives.
 */
package com.lanvotix.legeng;

import android.view.View;

class BlockquoteClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    BlockquoteClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setBlockquote();
    }
}
