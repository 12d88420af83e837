/*
 * Ends a profile save started by ProfileSaveClickListener: both outcomes re-enable the save button
 * and restore its accent tint, undoing the gray set on click.
 */
package com.lanvotix.legeng;

class ProfileUpdateListener implements ContentLoader.onDoneListener {
    final ProfileSaveClickListener owner;

    ProfileUpdateListener(ProfileSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        owner.activity.saveButton.setEnabled(true);
        DialogHelper.tintDrawable(owner.activity.saveButton.getBackground(), androidx.core.content.ContextCompat.getColor(owner.activity.context, R.color.colorAccent));
    }

    @Override
    public void onSuccess() {
        // Only a successful save reloads the profile, and it does so before the button is enabled
        // again.
        owner.activity.loadProfile();
        owner.activity.saveButton.setEnabled(true);
        DialogHelper.tintDrawable(owner.activity.saveButton.getBackground(), androidx.core.content.ContextCompat.getColor(owner.activity.context, R.color.colorAccent));
    }
}
