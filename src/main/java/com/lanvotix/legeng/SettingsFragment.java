/*
 * Preference screen loaded from an XML resource. It wires the push-notification entry to
 * NewsNotificationListener and the privacy and terms entries to their click listeners.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsFragment extends PreferenceFragment {
    Context context;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(2131820544);
        this.context = getActivity();
        // Each key must exist in the loaded XML, because findPreference returns null for an
        // unknown key.
        findPreference("pref_enable_push_notifications").setOnPreferenceChangeListener(new NewsNotificationListener(this));
        findPreference("pref_privacy").setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
        findPreference("pref_terms").setOnPreferenceClickListener(new TermsClickListener(this));
    }
}
