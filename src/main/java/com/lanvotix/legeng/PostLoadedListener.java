/*
 * Fills a NewsDetailFragment's views once its article has downloaded. It prepares the article and
 * stores it on the fragment. It then sets the title, the HTML body, a date line with an optional
 * author, the button's visibility and, when the fragment shows features, the first image and the
 * image count.
 */
package com.lanvotix.legeng;

import android.view.View;
import android.widget.Button;

import com.lanvotix.helpers.DateFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class  PostLoadedListener implements NewsArticle.onDownloadedListener {
    final NewsDetailFragment fragment;
    final Button button;
    PostLoadedListener(NewsDetailFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onDownloaded( NewsArticle item ) {

        //When activity is destroyed ignore the changes
        if (fragment.getActivity()==null)
            return;

        item.prepare(fragment.getContext());
        fragment.newsItem = item;

        // populate text fields
        fragment.titleView.setText(fragment.newsItem.title);
        // The wrapped HTML is loaded as UTF-8 with no base URL or history URL.
        fragment.contentView.loadDataWithBaseURL(null, DialogHelper.wrapHtml(fragment.newsItem.content),
                "text/html; charset=utf-8", "utf-8", null);

        String author = "";
        final String showAuthorName = PreferenceHelper.getPreference(fragment.getContext(), "showauthorname");
        // The author is appended only when the stored preference is exactly "1" and the author is
        // not empty, giving the date, " - " and the author.
        if (showAuthorName.equals("1")&&fragment.newsItem.author.length() > 0){
            author = " - " + fragment.newsItem.author;
        }
        // The article date is read with the pattern yyyy-MM-dd HH:mm:ss before being formatted for
        // display.
        String dateText = DateFormatter.formatDate( fragment.newsItem.date,
                "yyyy-MM-dd HH:mm:ss", fragment.getActivity() );
        fragment.dateView.setText(dateText + author);


        // Only showButton 1 shows the button; any other value hides it and frees its layout space.
        if (fragment.newsItem.showButton == 1){
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }

        // load feature
        if ( fragment.showFeature) {
            // The first image is loaded to fit the view, showing feature_default until it arrives.
            if (fragment.newsItem.images != null){
                RequestCreator request = Picasso
                        .with(fragment.getContext())
                        .load(fragment.newsItem.images[0]);
                request.fit();
                request.placeholder(R.drawable.feature_default);
                request.into(fragment.featureImageView);
            }

            // The count uses the array length, so three images fill feature_count with "3".
            if(fragment.newsItem.images != null)
                fragment.featureCountView.setText(String.format(fragment.getResources().getString(R.string.feature_count),
                        ""+fragment.newsItem.images.length));
        }

    }
}
