/*
 * Sends profile edits: the save button is disabled and tinted gray, then
 * ContentLoader.updateProfile gets the username from the activity and the name and email from the
 * inputs given here. ProfileUpdateListener restores the button when the request ends.
 */
package com.lanvotix.legeng;

import android.view.View;
import android.widget.EditText;

class ProfileSaveClickListener implements View.OnClickListener {
    final ProfileActivity activity;
    final EditText nameInput;
    final EditText emailInput;

    ProfileSaveClickListener(ProfileActivity activity, EditText nameInput, EditText emailInput) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
    }

    @Override
    public void onClick(View view) {
        // Disabling first keeps repeat taps from sending a second update while one is pending.
        activity.saveButton.setEnabled(false);
        DialogHelper.tintDrawable(activity.saveButton.getBackground(), androidx.core.content.ContextCompat.getColor(activity.context, R.color.gray));
        ContentLoader.updateProfile(activity.context, activity.usernameInput.getText().toString(), nameInput.getText().toString(), emailInput.getText().toString(), new ProfileUpdateListener(this));
    }
}
