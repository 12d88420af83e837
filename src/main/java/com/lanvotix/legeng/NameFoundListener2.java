package com.lanvotix.legeng;

/**
 * Passes the found category name to the fragment as its activity title.
 */
class NameFoundListener2 implements Category.onNameFoundListener {

    final WallpaperListFragment fragment;

    NameFoundListener2(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNameFound(String name) {
        fragment.setActivityTitle(name);
    }
}
