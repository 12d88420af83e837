/*
 * Opens SearchActivity for the author of the shown wallpaper, passing the author id as the user_id
 * extra.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

class AuthorClickListener implements View.OnClickListener {
    final WallpaperDetailFragment owner;

    AuthorClickListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // An authorId of 0 is skipped, so the click starts nothing.
        if (owner.wallpaper.authorId == 0) {
            return;
        }
        Intent intent = new Intent(owner.getActivity(), SearchActivity.class);
        intent.putExtra("user_id", owner.wallpaper.authorId);
        owner.startActivity(intent);
    }
}
