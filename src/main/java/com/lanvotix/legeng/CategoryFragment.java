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

public class CategoryFragment extends androidx.fragment.a.h {
    int categoryId = 0;
    private RecyclerView.LayoutManager wallpaperLayoutManager;
    private RecyclerView.Adapter wallpaperAdapter;
    private EmptyRecyclerView wallpaperList;
    //Colors
    private EmptyRecyclerView colorList;
    private RecyclerView.LayoutManager colorLayoutManager;
    private RecyclerView.Adapter colorAdapter;
    boolean showColors = true;
    Context context;
    SwipeRefreshLayout refreshLayout;
    Map<String, String> queryParams = new HashMap<>();

    /**
     * Static bridge so other classes can reach the private setTitle2.
     */
    static void setTitleAccess(CategoryFragment fragment, String title) {
        fragment.setTitle2(title);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        context = d();

        // Without arguments, the defaults are categoryId 0 and colors shown.
        if (i() != null) {
            categoryId = i().getInt("Category_id", 0);
            showColors = i().getBoolean("show_colors", true);
        }

        // Categories are requested by parent id. 0 means the top level, which also uses the fixed
        // "categories" title. Otherwise the name is looked up asynchronously.
        queryParams.put("parent", categoryId + "");

        if (categoryId == 0) {
            setTitle2(a(R.string.categories));
        } else {
            Category.findCategoryName(context, categoryId, new NameFoundListener(this));
        }
        // Relies on the views assigned in a(LayoutInflater, ...) already existing.
        wallpaperList.setHasFixedSize(true);

        wallpaperLayoutManager = new LinearLayoutManager(context);
        wallpaperList.setLayoutManager(wallpaperLayoutManager);
        wallpaperList.setNestedScrollingEnabled(false);


        colorList.setHasFixedSize(true);
        colorLayoutManager = new LinearLayoutManager(k(), LinearLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(colorLayoutManager);

        if (!showColors)
            colorList.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));

        loadData();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        f(true);
    }

    /**
     * Turns the spinner on, then requests categories and colors independently. Colors are skipped
     * when hidden.
     */
    public void loadData() {
        refreshLayout.setRefreshing(true);
        Category.requestCategories(context, queryParams, new CategoriesListener(this));

        if (showColors) {
            ColorItem.fetchColors(d(), new ColorsLoadListener(this));
        }

    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.c_content_main, container, false);

        wallpaperList = (EmptyRecyclerView) rootView.findViewById(R.id.categoryList);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        RelativeLayout emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_view);
        wallpaperList.setEmptyView(emptyView);

        //Colors
        colorList = (EmptyRecyclerView) rootView.findViewById(R.id.colorList);
        return rootView;
    }

    public void showWallpapers(List<Category> categories) {
        // categories must be the list the adapter shows, so click positions match.
        wallpaperAdapter = new CategoryAdapter(categories, new CategoryItemClickListener(this, categories), context);
        wallpaperList.setAdapter(wallpaperAdapter);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
        // Clears after super, so this fragment adds no menu entries.
        menu.clear();
    }


    @Override
    public boolean b(MenuItem item) {
        item.getItemId();
        return super.b(item);
    }

    private void setTitle2(String title) {
        // The title changes only when d() is an sCategoryActivity.
        if (!(d() instanceof sCategoryActivity)) return;
        if (d() != null) {
            d().setTitle(title);
        }
    }

    public void showColors(List<ColorItem> colors) {
        colorAdapter = new ColorAdapter(colors, new ColorItemClickListener(this, colors), context);
        colorList.setAdapter(colorAdapter);
    }
}
