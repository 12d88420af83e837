/*
 * Shows wallpapers in a pull-to-refresh staggered grid and loads them one page at a time.
 * onActivityCreated turns the arguments into server query parameters and starts the first load.
 * The scroll listener and the refresh listener are both given this fragment. Each page is
 * requested through the Wallpaper loader and comes back to setWallpapers through
 * MultipleDownloadListener. loadingMore and pageStart link each request to its answer.
 */
package com.lanvotix.legeng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A staggered grid of wallpapers from the server, a page at a time. Its optional arguments: "sort"
 * (avgrating, viewed or used), "Category_id", "color_id" with "color_name", and "user_id".
 */
public class WallpaperListFragment extends Fragment {

    /**
     * Points to the list from the last first-page answer; getWallpaperIds reads from it.
     */
    List<Wallpaper> wallpapers = new ArrayList<>();
    /**
     * One loader, reused for every page request this fragment makes.
     */
    Wallpaper loader = new Wallpaper();
    /**
     * Filled once from the arguments in onActivityCreated and sent with every page request.
     */
    Map<String, String> queryParams = new HashMap<>();
    SwipeRefreshLayout refreshLayout;
    RecyclerView wallpaperList;
    WallpaperAdapter adapter;
    LoadMoreScrollListener scrollListener;
    /**
     * Blocks further pages while one loads, and after a list that came from the cache.
     */
    boolean loadingMore = false;
    /**
     * Offset of the most recent request; setWallpapers uses 0 here to choose between replacing and
     * appending.
     */
    int pageStart;
    /**
     * Sent as the limit with every request; when offsets step by pageSize, the third page starts
     * at offset 20.
     */
    final int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_list, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        wallpaperList = (RecyclerView) view.findViewById(R.id.wallpaperList);
        // The column count comes from a resource, so it can differ between screen configurations.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.gallery_columns), StaggeredGridLayoutManager.VERTICAL);
        wallpaperList.setLayoutManager(layoutManager);
        // Kept in a field so that refreshWallpapers can reset it.
        scrollListener = new LoadMoreScrollListener(this, layoutManager, 1);
        wallpaperList.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment created without arguments gets an empty bundle, so every filter below is
        // skipped.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (args.getString("sort") != null) {
            queryParams.put("sort", args.getString("sort"));
        }
        // getInt returns 0 for a missing key, so 0 means no filter; the argument key is
        // Category_id, while the query name is category.
        if (args.getInt("Category_id") != 0) {
            queryParams.put("category", "" + args.getInt("Category_id"));
            // Here the title comes later from the name lookup, while the color case below sets it
            // at once from its argument.
            Category.findCategoryName(getActivity(), args.getInt("Category_id"), new ListNameFoundListener(this));
        }
        if (args.getInt("color_id") != 0) {
            queryParams.put("color", "" + args.getInt("color_id"));
            setActivityTitle(args.getString("color_name"));
        }
        if (args.getInt("user_id") != 0) {
            queryParams.put("user", "" + args.getInt("user_id"));
        }
        // Runs after the query map is filled, so even the first page is already filtered.
        refreshWallpapers();
    }

    public void refreshWallpapers() {
        // Cleared first; otherwise a load that is still running, or a list from the cache, would
        // make loadPage return without asking.
        loadingMore = false;
        scrollListener.reset();
        loadPage(0);
    }

    /**
     * Asks for the page that starts at offset; MultipleDownloadListener hands it to setWallpapers.
     */
    public void loadPage(int offset) {
        // Only one request runs at a time: a call while loadingMore is true is dropped, not
        // queued, and pageStart stays as it was.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Stored before the request so that setWallpapers can tell whether its answer is a first
        // page.
        pageStart = offset;
        // Shows the swipe spinner for every page, not only for pull-to-refresh.
        refreshLayout.setRefreshing(true);
        loader.loadList(getActivity(), offset, pageSize, queryParams, false, new MultipleDownloadListener(this));
    }

    /**
     * The first page replaces the list, later pages are added to it.
     */
    public void setWallpapers(List<Wallpaper> list) {
        // adapter == null covers a later page arriving before any first page built the adapter;
        // that page then replaces the list as well.
        if (pageStart == 0 || adapter == null) {
            wallpapers = list;
            adapter = new WallpaperAdapter(wallpapers, new WallpaperItemClickListener(this), getActivity());
            // With false, existing views are not removed and recycled before the new adapter is
            // attached.
            wallpaperList.swapAdapter(adapter, false);
        } else {
            adapter.addWallpapers(list);
            // The whole grid is told to refresh after the new page is appended.
            adapter.notifyDataSetChanged();
        }
    }

    public int[] getWallpaperIds() {
        // Built fresh on each call, in list order, so index i matches pager position i.
        int[] ids = new int[wallpapers.size()];
        for (int i = 0; i < wallpapers.size(); i++) {
            ids[i] = wallpapers.get(i).id;
        }
        return ids;
    }

    public void setActivityTitle(String title) {
        // The title can be set from a callback that arrives after the fragment has left its
        // activity, when getActivity returns null.
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }
}
