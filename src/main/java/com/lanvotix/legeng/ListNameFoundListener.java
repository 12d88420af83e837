/*
 * Receives the result of a category name lookup for WallpaperListFragment and holds no state
 * beyond the fragment.
 */
package com.lanvotix.legeng;

/**
 * Passes the found category name to the fragment as its activity title.
 */
class ListNameFoundListener implements Category.onNameFoundListener {

    final WallpaperListFragment fragment;

    ListNameFoundListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNameFound(String name) {
        fragment.setActivityTitle(name);
    }
}
