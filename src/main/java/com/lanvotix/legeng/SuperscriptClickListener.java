/*
 * Click handler that calls setSuperscript on the editor of the sAddWallpaperFragment given at
 * construction.
 */
package com.lanvotix.legeng;

import android.view.View;

class SuperscriptClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    SuperscriptClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.setSuperscript();
    }
}
