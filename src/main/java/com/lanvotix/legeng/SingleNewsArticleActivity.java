/*
 * Hosts a swipeable pager of news articles. onCreate sets up the toolbar, whose up arrow goes to
 * CloseClickListener. It reads the id array and start position from the intent. It then gives the
 * pager an adapter that builds one NewsDetailFragment per id, with the id under EXTRA_ID.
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
 * Pages through the article ids given under ITEM_IDS, starting at POSITION, with one
 * NewsDetailFragment each; TITLE is the screen title.
 */
public class SingleNewsArticleActivity extends AppCompatActivity {

    public static final String ITEM_IDS = "item_ids";
    public static final String POSITION = "position";
    public static final String TITLE = "title";
    public static final String EXTRA_ID = "id";

    int[] ids;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_article);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        setTitle(getIntent().getStringExtra(TITLE));

        // The caller must supply ITEM_IDS; both getCount and getItem read this array.
        ids = getIntent().getIntArrayExtra(ITEM_IDS);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ArticlePagerAdapter(getSupportFragmentManager()));
        // Set after the adapter so the position refers to real pages; without POSITION the pager
        // opens on the first article.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }

    /**
     * A state adapter keeps only nearby fragments alive and saves the state of the others, so a
     * long id list does not keep every page in memory.
     */
    private class ArticlePagerAdapter extends FragmentStatePagerAdapter {
        ArticlePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // With ids {7, 9}, position 1 creates the fragment for article 9.
            args.putInt(EXTRA_ID, ids[position]);
            Fragment fragment = new NewsDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return ids.length;
        }
    }
}
