/*
 * Profile editing screen. onCreate sets up the toolbar and input fields, wires the save button,
 * then asks ContentLoader for the current user through ProfileUserListener. The username field and
 * the save button are kept as activity fields. The full-name and email fields are held only by the
 * save listener.
 */
package com.lanvotix.legeng;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class ProfileActivity extends AppCompatActivity {

    FragmentActivity context;
    EditText usernameInput;
    Button saveButton;

    public void loadProfile() {
        ContentLoader.loadUser(this.context, new ProfileUserListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        this.context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = (Toolbar) findViewById(2131231161);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new ProfileBackClickListener(this));
        this.usernameInput = (EditText) findViewById(2131231181);
        EditText fullNameInput = (EditText) findViewById(2131231041);
        EditText emailInput = (EditText) findViewById(2131230826);
        this.saveButton = (Button) findViewById(2131231075);
        this.saveButton.setOnClickListener(new ProfileSaveClickListener(this, fullNameInput, emailInput));
        // Loading runs last, so the input fields and the save button already exist when the user
        // data arrives.
        loadProfile();
    }
}
