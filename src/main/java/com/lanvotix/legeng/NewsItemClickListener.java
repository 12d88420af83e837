/*
 * Opens SingleNewsArticleActivity for a tapped news card. It puts three extras on the intent: the
 * whole id array from sBlogActivity.getItemIds, the tapped position, and a title string from
 * resources.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final sBlogActivity activity;

    NewsItemClickListener (sBlogActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity.activity, SingleNewsArticleActivity.class);

        intent.putExtra(SingleNewsArticleActivity.ITEM_IDS, activity.getItemIds());
        intent.putExtra(SingleNewsArticleActivity.POSITION, position);
        intent.putExtra(SingleNewsArticleActivity.TITLE, activity.getString(2131624180));

        activity.startActivity(intent);

    }

}
