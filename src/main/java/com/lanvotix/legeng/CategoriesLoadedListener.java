package com.lanvotix.legeng;

import android.widget.ArrayAdapter;

import java.util.List;

class CategoriesLoadedListener implements Category.onCategoriesDownloadedListener {
    final sAddWallpaperFragment owner;

    CategoriesLoadedListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        if (owner.getActivity() == null) {
            return;
        }
        owner.categories = categories;
        String[] names = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            names[i] = categories.get(i).name;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(owner.getActivity(), 17367048, names);
        arrayAdapter.setDropDownViewResource(17367049);
        owner.categorySpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onCategoriesError() {
    }
}
