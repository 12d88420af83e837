package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment fragment;
    final List categories;

    CategoryItemClickListener(CategoryFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Groups open sCategoryActivity and others open SearchActivity. Both pass the id as
        // "Category_id", the key CategoryFragment reads back. categories must be the list the
        // adapter shows, so positions match.
        if (((Category) categories.get(position)).isCategoryGroup) {
            Intent i = new Intent(fragment.context, sCategoryActivity.class);
            i.putExtra("Category_id", ((Category) categories.get(position)).id);
            fragment.startActivity(i);
        } else {
            Intent i = new Intent(fragment.context, SearchActivity.class);
            i.putExtra("Category_id", ((Category) categories.get(position)).id);
            fragment.startActivity(i);
        }
    }
}
