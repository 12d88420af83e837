/*
 * Opens the tapped category: a group entry opens another sCategoryActivity to browse deeper, and
 * any other entry opens SearchActivity for that category. Both pass the id under Category_id, the
 * key CategoryFragment reads from its arguments.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment fragment;
    final List<Category> categories;

    CategoryItemClickListener(CategoryFragment fragment, List<Category> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list given at construction, so it must be the same list the adapter
        // shows.
        if (categories.get(position).isCategoryGroup) {
            Intent intent = new Intent(fragment.context, sCategoryActivity.class);
            intent.putExtra("Category_id", categories.get(position).id);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.context, SearchActivity.class);
            intent.putExtra("Category_id", categories.get(position).id);
            fragment.startActivity(intent);
        }
    }
}
