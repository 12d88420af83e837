/*
 * Click handler that keeps an sBlogActivity reference but has an empty onClick, so views it is
 * attached to take clicks with no effect.
 */
package com.lanvotix.legeng;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final sBlogActivity activity;

    EmptyClickListener (sBlogActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


    }

}
