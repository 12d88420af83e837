/*
 * Click handler that opens CommentsActivity for the fragment's article, passing an extra "url"
 * built from baseUrl, "news/" and the fragment's newsId.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;
    CommentsClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),CommentsActivity.class);
        // newsId is read at click time, so newsId 42 gives baseUrl + "news/42".
        intent.putExtra("url", AppConstants.baseUrl + "news/" + fragment.newsId);
        fragment.startActivity(intent);
    }
}
