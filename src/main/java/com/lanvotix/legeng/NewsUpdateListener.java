/*
 * Called with downloaded news: it stops the refresh spinner and appends the items to the existing
 * NewsAdapter. Because addNews sends no change notification, swapping the same adapter back in is
 * what redraws the list.
 */
package com.lanvotix.legeng;

import java.util.List;

class NewsUpdateListener implements NewsArticle.onMultipleDownloadedListener {

    final sBlogActivity activity;

    NewsUpdateListener (sBlogActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNewsDownloaded(List<NewsArticle> newsList) {

        activity.refreshLayout.setRefreshing(false);

        ((NewsAdapter) activity.adapter).addNews(newsList);

        activity.blogList.swapAdapter(activity.adapter, false);

    }

}
