/*
 * Shows one level of the category tree as a vertical list, with an optional horizontal strip of
 * colors, inside a pull-to-refresh layout. onCreateView finds the views, and onActivityCreated
 * then reads the Category_id and show_colors arguments, sets the title, wires the layout managers
 * and the refresh handler, and calls loadData. loadData starts requests whose callback objects
 * hold this fragment, and showCategories and showColors build a fresh adapter for each result.
 * Listener classes read fields such as context and refreshLayout directly, so those fields are
 * package-visible.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvotix.helpers.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends androidx.fragment.app.Fragment {
    /**
     * Stays 0 when no argument is given; it becomes the parent query value and, at 0, selects the
     * generic categories title.
     */
    int categoryId = 0;
    private RecyclerView.LayoutManager categoryLayoutManager;
    private RecyclerView.Adapter categoryAdapter;
    private EmptyRecyclerView categoryList;
    //Colors
    private EmptyRecyclerView colorList;
    private RecyclerView.LayoutManager colorLayoutManager;
    private RecyclerView.Adapter colorAdapter;
    boolean showColors = true;
    Context context;
    SwipeRefreshLayout refreshLayout;
    /**
     * Filter sent with every category request; it holds only the parent id, set once in
     * onActivityCreated.
     */
    Map<String, String> queryParams = new HashMap<>();

    /**
     * Static bridge so other classes can reach the private setActivityTitle.
     */
    static void setTitleAccess(CategoryFragment fragment, String title) {
        fragment.setActivityTitle(title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Kept for the listeners and adapters, which read it directly; it is the hosting activity.
        context = getActivity();

        if (getArguments() != null) {
            categoryId = getArguments().getInt("Category_id", 0);
            showColors = getArguments().getBoolean("show_colors", true);
        }

        // Example: categoryId 12 sends parent=12, and no arguments send parent=0.
        queryParams.put("parent", categoryId + "");

        if (categoryId == 0) {
            setActivityTitle(getString(R.string.categories));
        } else {
            // A non-root category's name is looked up asynchronously, and the callback object gets
            // this fragment so the title can be set when the name arrives.
            Category.findCategoryName(context, categoryId, new NameFoundListener(this));
        }
        // Relies on the views assigned in onCreateView already existing.
        categoryList.setHasFixedSize(true);

        categoryLayoutManager = new LinearLayoutManager(context);
        categoryList.setLayoutManager(categoryLayoutManager);
        // Nested scrolling is off so the list does not run its own scroll inside an enclosing
        // scrolling parent.
        categoryList.setNestedScrollingEnabled(false);


        colorList.setHasFixedSize(true);
        // Colors scroll horizontally, unlike the vertical category list.
        colorLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(colorLayoutManager);

        // The strip is hidden but still gets its layout manager; loadData also skips the color
        // request in this case.
        if (!showColors)
            colorList.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));

        // Runs last because loadData uses refreshLayout and the lists configured above.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu below to be called for this fragment.
        setHasOptionsMenu(true);
    }

    public void loadData() {
        // ColorsLoadListener switches the spinner off when colors arrive.
        refreshLayout.setRefreshing(true);
        Category.requestCategories(context, queryParams, new CategoriesListener(this));

        if (showColors) {
            ColorItem.fetchColors(getActivity(), new ColorsLoadListener(this));
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.c_content_main, container, false);

        categoryList = (EmptyRecyclerView) rootView.findViewById(R.id.categoryList);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        RelativeLayout emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_view);
        categoryList.setEmptyView(emptyView);

        //Colors
        colorList = (EmptyRecyclerView) rootView.findViewById(R.id.colorList);
        return rootView;
    }

    public void showCategories(List<Category> categories) {
        // Each call replaces the adapter; the click listener gets the same list so click positions
        // index straight into it.
        categoryAdapter = new CategoryAdapter(categories, new CategoryItemClickListener(this, categories), context);
        categoryList.setAdapter(categoryAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, so this screen shows no options menu entries.
        menu.clear();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    private void setActivityTitle(String title) {
        // The title changes only when getActivity() is an sCategoryActivity.
        if (!(getActivity() instanceof sCategoryActivity)) return;
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void showColors(List<ColorItem> colors) {
        // Same pattern as showCategories: a new adapter per call, and click positions map straight
        // into colors.
        colorAdapter = new ColorAdapter(colors, new ColorItemClickListener(this, colors), context);
        colorList.setAdapter(colorAdapter);
    }
}
