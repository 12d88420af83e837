package com.lanvotix.legeng;

import android.preference.Preference;

class NewsNotificationListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    NewsNotificationListener (SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast assumes a Boolean value, and anything else throws ClassCastException. Both
        // branches use the same "news" topic name.
        if ((boolean) newValue)
            com.google.firebase.messaging.a_2.a().a("news");
        else
            com.google.firebase.messaging.a_2.a().b("news");

        return true;
    }

}
