/*
 * Shows a paged, searchable news list in an EmptyRecyclerView that falls back to an empty view. A
 * first page of 10 items is fetched on creation, with results returned through
 * NewsRefreshListener. showItems replaces the whole adapter with a given list and resets paging.
 * loadPage fetches 5 more from an offset through NewsUpdateListener. An int extra under modeKey
 * decides whether fetchNews gets its blog flag, and queryParams is sent with every fetch.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvotix.helpers.EmptyRecyclerView;
import com.lanvotix.helpers.EndlessScrollListener;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class sBlogActivity extends AppCompatActivity {

    /**
     * Intent extra key and mode values. Only blogMode turns on the flag passed to fetchNews, and
     * any other value behaves like defaultMode.
     */
    public static String modeKey = "mode_key";
    public static int defaultMode = 0;

    public static int blogMode = 1;

    // View elements
    EmptyRecyclerView blogList;
    SwipeRefreshLayout refreshLayout;

    // Load-more scroll listener
    EndlessScrollListener scrollListener;

    // Models
    List<NewsArticle> items;

    // Adapter and layout manager
    RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    // Activity
    AppCompatActivity activity;
    /**
     * The same map object is sent with every page request, so a change to it also applies to later
     * pages.
     */
    Map<String, String> queryParams = new HashMap<>();

    // Mode
    int mode = defaultMode;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131427357);
        activity = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Initialize elements
        Toolbar toolbar = (Toolbar) findViewById(2131231161);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new BlogCloseClickListener(this));

        blogList = (EmptyRecyclerView) findViewById(2131230938);
        refreshLayout = (SwipeRefreshLayout) findViewById(2131231139);

        RelativeLayout emptyView = (RelativeLayout) findViewById(2131230868);
        blogList.setEmptyView(emptyView);
        setTitle(getString(2131624180));

        // Define recycler view layout parameters
        blogList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        blogList.setLayoutManager(layoutManager);

        // Register scroll listener
        scrollListener = new BlogLoadMoreScrollListener(this, layoutManager, 1);
        blogList.addOnScrollListener(scrollListener);

        // Define refresh listener
        refreshLayout.setOnRefreshListener(new BlogRefreshListener(this));

        // Without the extra, mode keeps its initial defaultMode.
        if (getIntent() != null && getIntent().hasExtra(modeKey))
        {
            mode = getIntent().getIntExtra(modeKey, defaultMode);
        }

        // Set before loadFirstPage so that the very first request already carries a search entry,
        // here empty.
        queryParams.put("search", "");

        loadFirstPage();

        // Keeps the soft keyboard hidden when the screen opens, even though the toolbar offers a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(2131492865, menu);
        MenuItem action_search = menu.findItem(2131231089);
        IconicsDrawable searchIcon = new IconicsDrawable(activity);
        searchIcon.icon(FontAwesome.Icon.faw_search);
        searchIcon.color(ContextCompat.getColor(activity, 2131034578));
        searchIcon.sizeDp(18);
        action_search.setIcon(searchIcon);

        // The cast fails if the item's action view is not an androidx SearchView. The exception is
        // only printed, so the search icon still shows but no query or click listener is attached.
        try
        {
            SearchView searchView = (SearchView) menu.findItem(2131231089).getActionView();
            searchView.setOnQueryTextListener(new BlogSearchQueryListener(this));
            searchView.setOnClickListener(new EmptyClickListener(this));
        }
        catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Replaces rather than appends. A new adapter is built around the given list and swapped in
     * without forcing existing views to be recycled. Then the endless-scroll state is reset so
     * paging counts from this list.
     */
    public void showItems (List<NewsArticle> items)
    {
        this.items = items;

        adapter = new NewsAdapter(this.items, new NewsItemClickListener(this), activity);
        this.blogList.swapAdapter(adapter, false);
        scrollListener.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }
    /**
     * Collects each loaded article's id in list order. items is set only by showItems, so this
     * relies on a list having been shown first.
     */
    public int[] getItemIds()
    {
        int[] ids = new int[items.size()];
        for (int i = 0; i < items.size(); i++)
        {
            ids[i] = items.get(i).id;
        }

        return ids;
    }

    /**
     * Fetches from offset 0 with 10 items and reports through NewsRefreshListener rather than the
     * update listener used by loadPage.
     */
    public void loadFirstPage()
    {
        NewsArticle.fetchNews(activity, 0, 10, queryParams, mode == this.blogMode, new NewsRefreshListener(this));
    }

    /**
     * Fetches 5 items beginning at start, half the size of the first page, and reports through
     * NewsUpdateListener.
     */
    public void loadPage (int start)
    {
        NewsArticle.fetchNews(activity, start, 5, queryParams, mode == this.blogMode, new NewsUpdateListener(this));
    }
}
