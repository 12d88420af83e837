/*
 * Opens SingleWallpaperActivity when a bookmark row is tapped. The listener holds only its
 * fragment and reads the fragment's context and bookmark ids at click time, so it always sends the
 * fragment's current list.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the whole bookmark id list plus the tapped position, so the detail screen can page
 * through the bookmarks. The position must follow the order of getBookmarkIds.
 */
class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    final sBookmarkFragment fragment;
    BookmarkItemClickListener(sBookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent( fragment.context, SingleWallpaperActivity.class );
        intent.putExtra( SingleWallpaperActivity.EXTRA_IDS, fragment.getBookmarkIds() );
        // The raw adapter position goes through WallpaperAdapter.wallpaperIndex, with the context,
        // before it is sent as the start position.
        intent.putExtra( SingleWallpaperActivity.EXTRA_POSITION, WallpaperAdapter.wallpaperIndex( position, fragment.context ) );
        fragment.startActivity( intent );
    }
}
