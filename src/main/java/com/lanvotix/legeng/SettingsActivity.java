/*
 * Settings screen that sets up a toolbar whose back arrow uses SettingsCloseClickListener, then
 * places a SettingsFragment in its content container.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SettingsActivity extends AppCompatActivity {

    Context context;
    Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427367);
        this.context = this;
        this.toolbar = (Toolbar) findViewById(2131231161);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.toolbar.setNavigationOnClickListener(new SettingsCloseClickListener(this));
        // The framework fragment manager is needed because SettingsFragment extends the framework
        // PreferenceFragment. replace() swaps out whatever fragment the container holds.
        getFragmentManager().beginTransaction().replace(2131230830, new SettingsFragment()).commit();
    }
}
