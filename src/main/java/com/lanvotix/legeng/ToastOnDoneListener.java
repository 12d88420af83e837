/*
 * Shows a long thank-you toast after a report is submitted successfully; a failure produces no
 * message to the user.
 */
package com.lanvotix.legeng;

import android.widget.Toast;

class ToastOnDoneListener implements ReportSubmitter.onDoneListener {

    final WallpaperDetailFragment owner;

    ToastOnDoneListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(owner.getContext(), R.string.thanks_added_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure() {
    }

}
