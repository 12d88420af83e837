/*
 * Sets up the favourites screen's toolbar with a back arrow whose clicks go to
 * FinishFavoriteClickListener.
 */
package com.lanvotix.legeng;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The locally favourited wallpapers: the layout holds sBookmarkFragment, which loads and shows them.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up indicator and home are both enabled so the toolbar draws the arrow. The
        // navigation listener set below handles its clicks instead of onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishFavoriteClickListener(this));
    }
}
