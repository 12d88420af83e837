/*
 * Shows a WallpaperListFragment filtered by the category, colour and user ids from the launching
 * intent, which are copied into the fragment's arguments. When a colour id is given, the toolbar
 * takes that colour. From Lollipop on, the status and navigation bars take a darker shade of it. A
 * light toolbar overlay is used when the colour is not dark.
 */
package com.lanvotix.legeng;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SearchActivity extends AppCompatActivity {

    int categoryId;
    String colorName;
    int colorId;
    int colorValue;
    int userId;
    Toolbar toolbar;

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add() rather than replace() means each call stacks another fragment in the same
        // container.
        transaction.add(2131230906, fragment);
        transaction.commit();
        invalidateOptionsMenu();
    }

    public void applyLightTheme() {
        this.toolbar.getContext().setTheme(R.style.ThemeOverlay_AppCompat_Light);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427366);
        // Missing int extras read as 0, and a colorId of 0 means no colour styling is applied
        // below.
        this.categoryId = getIntent().getIntExtra("Category_id", 0);
        this.colorId = getIntent().getIntExtra("color_id", 0);
        this.colorValue = getIntent().getIntExtra("color_color", 0);
        this.colorName = getIntent().getStringExtra("color_name");
        this.userId = getIntent().getIntExtra("user_id", 0);
        Bundle args = new Bundle();
        args.putInt("Category_id", this.categoryId);
        args.putInt("color_id", this.colorId);
        // Only the colour's id and name go to the fragment, not its colour value.
        args.putString("color_name", this.colorName);
        args.putInt("user_id", this.userId);
        WallpaperListFragment wallpaperListFragment = new WallpaperListFragment();
        wallpaperListFragment.setArguments(args);
        showFragment(wallpaperListFragment);
        // setNavigationBarColor and setStatusBarColor exist only from API 21, hence the version
        // check.
        if (!(this.colorId == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
            getWindow().setNavigationBarColor(ColorItem.darken(this.colorValue));
            getWindow().setStatusBarColor(ColorItem.darken(this.colorValue));
        }
        this.toolbar = (Toolbar) findViewById(2131231161);
        // The overlay is applied only for a given colour that ColorItem.isDark reports as not
        // dark, and only before setSupportActionBar.
        if (!(this.colorId == 0 || ColorItem.isDark(this.colorValue))) {
            applyLightTheme();
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.toolbar.setNavigationOnClickListener(new SearchCloseClickListener(this));
        if (this.colorId != 0) {
            this.toolbar.setBackgroundColor(this.colorValue);
        }
    }
}
