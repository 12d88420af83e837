/*
 * Turns a swipe-to-refresh gesture into a reload of the CategoryFragment's data.
 * CategoriesListener stops the spinner when a category download finishes or fails.
 */
package com.lanvotix.legeng;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoryFragment fragment;

    FragmentRefreshListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    public void onRefresh() {
        this.fragment.loadData();
    }
}
