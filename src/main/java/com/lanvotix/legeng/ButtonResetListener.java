/*
 * Restores the submit button held by the owning SubmitClickListener once a report submission ends,
 * re-enabling it in the dark text color. A success also reloads the user's own review.
 */
package com.lanvotix.legeng;

import androidx.core.content.ContextCompat;

class ButtonResetListener implements ReportSubmitter.onDoneListener {

    final SubmitClickListener owner;

    ButtonResetListener(final SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.view.setTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorDark));
        owner.view.setEnabled(true);
        owner.fragment.loadOwnReview();
    }

    @Override
    public void onFailure() {
        owner.view.setTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorDark));
        owner.view.setEnabled(true);
    }

}
