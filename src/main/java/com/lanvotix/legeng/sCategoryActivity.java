/*
 * Opens a CategoryFragment for one category by copying the Category_id and show_colors intent
 * extras into the fragment's arguments. The toolbar's up arrow is handled by
 * CategoryCloseClickListener.
 */
package com.lanvotix.legeng;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class sCategoryActivity extends AppCompatActivity {

    int categoryId;
    Boolean showColors;

    /**
     * Replaces whatever fragment is in the container, then invalidates the options menu so it is
     * rebuilt for the new fragment.
     */
    public void showFragment (Fragment fragment)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131230906, fragment);
        transaction.commit();
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131427358);

        // Missing extras default to id 0 and false, and those defaults are passed to the fragment
        // unchanged.
        categoryId = getIntent().getIntExtra("Category_id", 0);
        showColors = getIntent().getBooleanExtra("show_colors", false);

        Bundle data = new Bundle();
        data.putInt("Category_id", categoryId);
        data.putBoolean("show_colors", showColors);

        Fragment fragment = new CategoryFragment();
        fragment.setArguments(data);

        this.showFragment(fragment);

        Toolbar toolbar = (Toolbar) findViewById(2131231161);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new CategoryCloseClickListener(this));
    }

}
