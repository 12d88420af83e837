/*
 * Looks up a category name by id in a downloaded list and passes it on. It calls onNameFound once
 * for each item with that id, and stays silent on errors or no match.
 */
package com.lanvotix.legeng;

import java.util.List;

final class CategoryNameListener implements Category.onCategoriesDownloadedListener {

    final int id;
    final Category.onNameFoundListener listener;

    CategoryNameListener(final int id, final Category.onNameFoundListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void onCategoriesLoaded(List<Category> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                listener.onNameFound(items.get(i).name);
            }
        }
    }

    @Override
    public void onCategoriesError() {
    }

}
