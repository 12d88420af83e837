/*
 * Sends the comment box text as a report on the current wallpaper when clicked, but only while the
 * device is online. The button stays disabled and dimmed until ButtonResetListener restores it
 * when submission ends, so it cannot be pressed again in the meantime.
 */
package com.lanvotix.legeng;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class SubmitClickListener implements View.OnClickListener {

    final TextView view;
    final WallpaperDetailFragment fragment;


    SubmitClickListener(final WallpaperDetailFragment fragment, final TextView view) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ContentLoader.isOnline(fragment.getActivity())) {
            view.setEnabled(false);
            view.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorDarkLight));
            ReportSubmitter.submitReport(fragment.getActivity(), fragment.commentBox.getText().toString(), fragment.wallpaper.id, new ButtonResetListener(this));
        }
    }

}
