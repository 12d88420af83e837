/*
 * Click handler that forwards every click to setNumbers on the editor of the sAddWallpaperFragment
 * it was built with.
 */
package com.lanvotix.legeng;

import android.view.View;

class NumbersClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    NumbersClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setNumbers();
    }
}
