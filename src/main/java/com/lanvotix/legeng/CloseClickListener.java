/*
 * Click handler that calls finish on its SingleNewsArticleActivity, so any view it is attached to
 * acts as a close button.
 */
package com.lanvotix.legeng;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final SingleNewsArticleActivity activity;

    CloseClickListener (SingleNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
