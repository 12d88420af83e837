/*
 * Builds the intent from the fragment's current wallpaper ids and the converted position. When the
 * host is MainActivity it first calls maybeShowInterstitial, then starts the detail screen from
 * the fragment.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped wallpaper of a list in SingleWallpaperActivity, with the ids of the whole list so
 * the detail screen can page through them.
 */
class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final WallpaperListFragment fragment;

    WallpaperItemClickListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), SingleWallpaperActivity.class);
        // getWallpaperIds builds a new array at click time, so pages loaded after this click do
        // not appear in the pager.
        intent.putExtra(SingleWallpaperActivity.EXTRA_IDS, fragment.getWallpaperIds());
        // The adapter position counts the rating and ad rows; the pager needs the wallpaper's index.
        intent.putExtra(SingleWallpaperActivity.EXTRA_POSITION, WallpaperAdapter.wallpaperIndex(position, fragment.getActivity()));
        // Other hosts skip the interstitial step; the detail screen opens either way.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).maybeShowInterstitial();
        }
        fragment.startActivity(intent);
    }
}
