/*
 * Forwards a downloaded category list to MainActivity.setItems. A failed download changes nothing
 * here, since onCategoriesError has an empty body.
 */
package com.lanvotix.legeng;

import java.util.List;

class CategoriesDownloadedListener implements Category.onCategoriesDownloadedListener {

    final MainActivity activity;

    CategoriesDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        activity.setItems(categories);
    }

    @Override
    public void onCategoriesError() {

    }
}
