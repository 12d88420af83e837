/*
 * Opens or closes the detail fragment's floating button menu on each click.
 */
package com.lanvotix.legeng;

import android.view.View;

class FabMenuClickListener implements View.OnClickListener {


    final WallpaperDetailFragment fragment;

    FabMenuClickListener (WallpaperDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fabsExpanded is read after toggleFabAnimation, so the branch sees whatever state that
        // call leaves.
        this.fragment.toggleFabAnimation();
        if(!this.fragment.fabsExpanded){
            this.fragment.expandFabs();
        } else {
            this.fragment.collapseFabs();
        }
    }
}
