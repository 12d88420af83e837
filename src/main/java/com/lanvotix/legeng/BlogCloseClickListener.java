/*
 * Closes the blog screen by finishing sBlogActivity when clicked.
 */
package com.lanvotix.legeng;

import android.view.View;

class BlogCloseClickListener implements View.OnClickListener {

    final sBlogActivity activity;

    BlogCloseClickListener(sBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
