/*
 * Fills the wallpaper detail fragment once a wallpaper has downloaded. It marks the wallpaper as
 * viewed, stores it on the fragment, renders its text as HTML, and sets the title, preview and
 * info labels. It then starts loading the user's review, the comments and the rating.
 */
package com.lanvotix.legeng;

import android.net.Uri;
import android.util.Log;

class WallpaperLoadedListener implements Wallpaper.onDownloadedListener {

    final WallpaperDetailFragment owner;

    WallpaperLoadedListener(final WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(Wallpaper downloaded) {
        // Returns before touching any view when owner.getActivity() is null.
        if (owner.getActivity() == null) {
            return;
        }
        downloaded.markViewed(owner.getContext());
        // The fragment keeps the wallpaper for later use; for example, SubmitClickListener reads
        // its id.
        owner.wallpaper = downloaded;
        owner.webView.loadDataWithBaseURL(null, DialogHelper.wrapHtml(owner.wallpaper.text), "text/html; charset=utf-8", "utf-8", null);
        owner.titleView.setText(owner.wallpaper.name);
        Log.v("LOAD", "Load wallpaper:" + owner.wallpaper.id);
        String previewUrl = owner.wallpaper.previewUrl;
        // Without a preview url the image view is left as it was.
        if (previewUrl != null) {
            owner.imageView.showImage(Uri.parse(previewUrl));
        }
        owner.resolutionLabel.setText("" + owner.wallpaper.getResolution());

        owner.sizeLabel.setText(owner.wallpaper.getSizeText());

        owner.typeLabel.setText(owner.wallpaper.type);

        // An authorId of 0 shows a dash in place of the author name.
        if (owner.wallpaper.authorId == 0) {
            owner.authorView.setText(" - ");
        } else {
            owner.authorView.setText(owner.wallpaper.author);
        }

        owner.loadOwnReview();
        owner.loadComments();
        owner.loadRating();
    }

}
