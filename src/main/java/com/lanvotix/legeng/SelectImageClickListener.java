/*
 * Starts a chooser for any image type using ACTION_GET_CONTENT, with the select_picture string as
 * its title.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image chooser; the picked image comes back to the fragment with request code 1.
 */
class SelectImageClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    SelectImageClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Started from the fragment rather than its activity, so the result comes back to the
        // fragment's onActivityResult with the same requestCode.
        owner.startActivityForResult(Intent.createChooser(intent, owner.getString(R.string.select_picture)), owner.requestCode);
    }
}
