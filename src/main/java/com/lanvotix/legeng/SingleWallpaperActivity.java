/*
 * Hosts a pager of WallpaperDetailFragments for the ids in the intent, starting at the given
 * position. The toolbar's up arrow goes to SingleWallpaperCloseListener. The pager adapter builds
 * one fragment per id, passing the id as an argument. Every permission result that reaches the
 * activity is forwarded to all fragments the fragment manager holds.
 */
package com.lanvotix.legeng;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the wallpapers given as EXTRA_IDS, starting at EXTRA_POSITION, one
 * WallpaperDetailFragment each (its id under EXTRA_ID).
 */
public class SingleWallpaperActivity extends AppCompatActivity {

    static final String EXTRA_IDS = "wallpaper_ids";
    static final String EXTRA_POSITION = "wallpaper_position";
    static final String EXTRA_ID = "wallpaper_id";

    int[] ids;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_wallpaper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new SingleWallpaperCloseListener(this));

        // EXTRA_IDS must be set; the adapter's count and getItem both index into this array.
        ids = getIntent().getIntArrayExtra(EXTRA_IDS);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new WallpaperPagerAdapter(getSupportFragmentManager()));
        // Without EXTRA_POSITION the pager opens on the first wallpaper; the value counts
        // wallpapers, not list rows.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    /**
     * The detail fragments ask for the storage permission through ActivityCompat, so the answer comes
     * here; each fragment acts only on its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The pager keeps neighbouring pages attached, so several detail fragments can receive the
        // same result in one pass.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * State adapter: only pages near the current one keep live fragments, and the rest are rebuilt
     * from ids through getItem when revisited.
     */
    class WallpaperPagerAdapter extends FragmentStatePagerAdapter {

        WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new WallpaperDetailFragment();
            Bundle args = new Bundle();
            // The id is stored under EXTRA_ID for the detail fragment; with ids {3, 8, 5},
            // position 2 gets 5.
            args.putInt(EXTRA_ID, ids[position]);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return ids.length;
        }
    }
}
