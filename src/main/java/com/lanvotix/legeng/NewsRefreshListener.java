/*
 * Called with a downloaded news list: it stops the sBlogActivity's refresh spinner and passes the
 * list to showItems, whereas NewsUpdateListener appends to the adapter instead.
 */
package com.lanvotix.legeng;

import java.util.List;

class NewsRefreshListener implements NewsArticle.onMultipleDownloadedListener {


    final sBlogActivity activity;

    NewsRefreshListener (sBlogActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNewsDownloaded(List<NewsArticle> newsList) {

        activity.refreshLayout.setRefreshing(false);

        activity.showItems(newsList);

    }

}
