package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final WallpaperDetailFragment owner;

    SearchClickListener(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.wallpaper.userId == 0) {
            return;
        }
        Intent intent = new Intent(owner.d(), SearchActivity.class);
        intent.putExtra("user_id", owner.wallpaper.userId);
        owner.a(intent);
    }
}
