package com.lanvotix.legeng;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Sends the text typed in the dialog as a report on the wallpaper.
 */
class SubmitCallback implements MaterialDialog.SingleButtonCallback {

    final WallpaperDetailFragment owner;

    SubmitCallback(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The text typed in dialog.getInputEditText() is sent as the report.
        String reportText = dialog.getInputEditText().getText().toString();
        owner.sendReport(reportText);
    }

}
