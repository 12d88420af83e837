/*
 * Ends the SearchActivity on click by calling finish(), closing the search screen.
 */
package com.lanvotix.legeng;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

    final SearchActivity searchActivity;

    SearchCloseClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        searchActivity.finish();
    }
}
