/*
 * Input callback for a material dialog that keeps a reference to the detail fragment and ignores
 * the typed text.
 */
package com.lanvotix.legeng;

import com.afollestad.materialdialogs.MaterialDialog;

class DialogInputListener implements MaterialDialog.InputCallback {

    final WallpaperDetailFragment owner;

    DialogInputListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {

    }

}
