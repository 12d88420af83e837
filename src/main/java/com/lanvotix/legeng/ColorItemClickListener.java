/*
 * Opens SearchActivity filtered by the tapped color, passing its id, name and color value as
 * extras.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment fragment;
    /**
     * Raw list; each element is cast to ColorItem on click, so any other element type throws
     * ClassCastException.
     */
    final List colors;

    ColorItemClickListener(CategoryFragment fragment, List colors) {
        this.fragment = fragment;
        this.colors = colors;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, SearchActivity.class);
        intent.putExtra("color_id", ((ColorItem) colors.get(position)).id);
        intent.putExtra("color_name", ((ColorItem) colors.get(position)).colorName);
        intent.putExtra("color_color", ((ColorItem) colors.get(position)).getColor());
        fragment.startActivity(intent);
    }
}
