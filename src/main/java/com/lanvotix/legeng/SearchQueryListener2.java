package com.lanvotix.legeng;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener2 implements SearchView.OnQueryTextListener {

    final sBlogActivity activity;

    SearchQueryListener2(sBlogActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        System.out.println("load more search" + query);

        activity.queryParams.put("search", query);

        activity.loadFirstPage();

        return false;
    }
}
