/*
 * A live search. Every change of the query text stores it as the activity's search parameter and
 * reloads the first page.
 */
package com.lanvotix.legeng;

import androidx.appcompat.widget.SearchView;

class BlogSearchQueryListener implements SearchView.OnQueryTextListener {

    final sBlogActivity activity;

    BlogSearchQueryListener(sBlogActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView. No load runs here, since the text
        // change already started one.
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
