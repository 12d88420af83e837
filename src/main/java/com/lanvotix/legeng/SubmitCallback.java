package com.lanvotix.legeng;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Saves the wallpaper under the name typed in the dialog.
 */
class SubmitCallback implements MaterialDialog.SingleButtonCallback {

    final WallpaperDetailFragment owner;

    SubmitCallback(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The text of dialog.getInputEditText() is used as the name as typed.
        String name = dialog.getInputEditText().getText().toString();
        owner.loadUrl(name);
    }

}
