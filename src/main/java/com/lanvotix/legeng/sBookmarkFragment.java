/*
 * Shows bookmarked wallpapers in a three-column vertical staggered grid that falls back to an
 * empty view. Views are looked up in onCreateView, but the grid is configured and the first load
 * started only in onActivityCreated, once the activity exists. loadBookmarks shows the refresh
 * spinner and asks a Wallpaper instance for favorites, which are answered through
 * BookmarksLoadedListener. showBookmarks swaps in a new WallpaperAdapter over a given list.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvotix.helpers.EmptyRecyclerView;

import java.util.List;

public class sBookmarkFragment extends Fragment {

    // Models
    List<Wallpaper> bookmarks;
    /**
     * Instance used only to call loadFavorites.
     */
    Wallpaper bookmarkLoader = new Wallpaper();

    // Context
    Context context;

    // View elements
    private EmptyRecyclerView bookmarkList;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout emptyView;

    // Adapter and layout manager
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131427401, container, false);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(2131231139);

        bookmarkList = (EmptyRecyclerView) view.findViewById(2131230938);
        emptyView = (RelativeLayout) view.findViewById(2131230868);
        bookmarkList.setEmptyView(emptyView);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        getActivity().setTitle(getString(2131623939));

        bookmarkList.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        bookmarkList.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new BookmarkRefreshListener(this));

        loadBookmarks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Returns the ids of the shown bookmarks in list order. bookmarks is set only once
     * showBookmarks has run.
     */
    public int[] getBookmarkIds()
    {
        int[] ids = new int[bookmarks.size()];
        for (int i = 0; i < bookmarks.size(); i++)
        {
            ids[i] = bookmarks.get(i).id;
        }

        return ids;
    }


    public void loadBookmarks()
    {
        // The spinner is switched on here, and nothing in this class switches it off.
        refreshLayout.setRefreshing(true);
        bookmarkLoader.loadFavorites(getActivity(), new BookmarksLoadedListener(this));

    }

    public void showBookmarks (List<Wallpaper> bookmarks)
    {
        this.bookmarks = bookmarks;
        // Each call builds a fresh adapter instead of updating the old one, so the whole grid is
        // rebuilt for the new list.
        adapter = new WallpaperAdapter(this.bookmarks, new BookmarkItemClickListener(this), context);
        bookmarkList.swapAdapter(adapter, false);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items the activity put in the options menu while this fragment is shown.
        menu.clear();
    }
}
