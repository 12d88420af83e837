/*
 * A ContextTask whose load step makes NewsDetailFragment load its content; the done and cancel
 * steps are empty.
 */
package com.lanvotix.legeng;

import android.content.Context;

import com.lanvotix.helpers.ContextTask;

class NewsContentTask extends ContextTask {

    final NewsDetailFragment fragment;

    NewsContentTask (NewsDetailFragment fragment, Context context) {

        // The context goes to ContextTask, and the fragment is kept for the call in onLoad.
        super(context);

        this.fragment = fragment;
    }


    /**
     * The fragment's content loads in onLoad, and done and cancel need no follow-up.
     */
    @Override
    public void onLoad() {
        fragment.loadContent();
    }

    @Override
    public void onDone() {

    }

    @Override
    public void onCancel() {

    }
}
