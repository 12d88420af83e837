/*
 * Settings toggle handler. It subscribes to or unsubscribes from the Firebase Cloud Messaging
 * "news" topic according to the new boolean value, and returns true so the preference keeps the
 * change.
 */
package com.lanvotix.legeng;

import android.preference.Preference;

import com.google.firebase.messaging.FirebaseMessaging;

class NewsNotificationListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    NewsNotificationListener (SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((boolean) newValue)
            FirebaseMessaging.getInstance().subscribeToTopic("news");
        else
            FirebaseMessaging.getInstance().unsubscribeFromTopic("news");

        return true;
    }

}
