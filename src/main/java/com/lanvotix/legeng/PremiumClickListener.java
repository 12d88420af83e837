/*
 * Opens PremiumActivity from the wallpaper detail fragment when clicked, using the fragment's
 * context to build the intent and the fragment to start it.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

class PremiumClickListener implements View.OnClickListener {

    final WallpaperDetailFragment owner;

    PremiumClickListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getContext(), PremiumActivity.class);
        owner.startActivity(intent);
    }

}
