/*
 * Receives a category name found by a Category lookup and sets it as the CategoryFragment's title
 * through CategoryFragment.setTitleAccess.
 */
package com.lanvotix.legeng;

class NameFoundListener implements Category.onNameFoundListener {
    final CategoryFragment fragment;

    NameFoundListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onNameFound(String name) {
        CategoryFragment.setTitleAccess(this.fragment, name);
    }
}
