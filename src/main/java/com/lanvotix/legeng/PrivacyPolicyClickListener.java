/*
 * Settings click handler that opens WebActivity on AppConstants.baseUrl followed by
 * "privacypolicy", with a title from resources. It returns false, which tells the preference
 * framework that the click was not consumed.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.preference.Preference;

class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    PrivacyPolicyClickListener (SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent webIntent = new Intent(fragment.context, WebActivity.class);

        webIntent.putExtra("url", AppConstants.baseUrl + "privacypolicy");
        webIntent.putExtra("title", fragment.getString(2131624191));

        fragment.startActivity(webIntent);

        return false;
    }


}
