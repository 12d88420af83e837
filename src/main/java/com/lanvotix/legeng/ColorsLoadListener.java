/*
 * Receives loaded colors for a CategoryFragment, stops its refresh spinner and hands the list to
 * showColors.
 */
package com.lanvotix.legeng;

import java.util.List;

class ColorsLoadListener implements ColorItem.onMultipleDownloadedListener {
    final CategoryFragment owner;

    ColorsLoadListener(CategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onColorsLoaded(List<ColorItem> colors) {
        owner.refreshLayout.setRefreshing(false);
        owner.showColors(colors);
    }
}
