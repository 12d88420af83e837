/*
 * Fills the profile screen's username field with the user's name once the user has loaded.
 */
package com.lanvotix.legeng;

class ProfileUserListener implements ContentLoader.onUserListener {

    final ProfileActivity profile;

    ProfileUserListener(final ProfileActivity profile) {
        this.profile = profile;
    }

    @Override
    public void onUserLoaded(ContentLoader user) {
        profile.usernameInput.setText(user.name);
    }

}
