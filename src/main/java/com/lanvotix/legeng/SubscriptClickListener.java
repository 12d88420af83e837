/*
 * Click handler that calls setSubscript on the editor of the sAddWallpaperFragment given at
 * construction.
 */
package com.lanvotix.legeng;

import android.view.View;

class SubscriptClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    SubscriptClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setSubscript();
    }
}
