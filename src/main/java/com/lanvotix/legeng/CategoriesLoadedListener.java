package com.lanvotix.legeng;

import android.widget.ArrayAdapter;

import java.util.List;

class CategoriesLoadedListener implements Category.onCategoriesDownloadedListener {
    final sAddWallpaperFragment owner;

    CategoriesLoadedListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCategoriesLoaded(List<Category> list) {
        if (owner.getActivity() == null) {
            return;
        }
        owner.categories = list;
        String[] strArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = list.get(i).name;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(owner.getActivity(), 17367048, strArr);
        arrayAdapter.setDropDownViewResource(17367049);
        owner.categorySpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onCategoriesError() {
    }
}
