/*
 * Forwards the result of a category download to its CategoryFragment. Either way it stops the
 * swipe-refresh spinner, then shows the loaded list, or an empty list after an error.
 */
package com.lanvotix.legeng;

import java.util.ArrayList;
import java.util.List;

class CategoriesListener implements Category.onCategoriesDownloadedListener {
    final CategoryFragment fragment;

    CategoriesListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onCategoriesLoaded(List<Category> list) {
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.showCategories(list);
    }

    @Override
    public void onCategoriesError() {
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.showCategories(new ArrayList<>());
    }
}
