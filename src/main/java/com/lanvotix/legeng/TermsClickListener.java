/*
 * Settings click handler that opens WebActivity on AppConstants.baseUrl plus "terms", with a title
 * from resources. It returns false, so the click is not marked as consumed.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.preference.Preference;

class TermsClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    TermsClickListener (SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent webIntent = new Intent(fragment.context, WebActivity.class);

        webIntent.putExtra("url", AppConstants.baseUrl + "terms");
        webIntent.putExtra("title", fragment.getString(2131624192));

        fragment.startActivity(webIntent);

        return false;
    }

}
