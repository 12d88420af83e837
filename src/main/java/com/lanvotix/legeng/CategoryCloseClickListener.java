/*
 * Click handler that closes the given sCategoryActivity by calling finish, whichever view was
 * clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

class CategoryCloseClickListener implements View.OnClickListener {
    final sCategoryActivity activity;
    CategoryCloseClickListener(sCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
