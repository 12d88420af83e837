/*
 * A base for context-bound callbacks. Every hook is an empty default, so a subclass overrides only
 * the ones it needs, and the caller decides the order to fire them in.
 */
package com.lanvotix.helpers;

import android.content.Context;

/**
 * A piece of work bound to a context, with the steps a subclass overrides: a load (onLoad, then
 * onDone, or onCancel) or a pager's moves (next, previous, and the timed advance).
 */
public abstract class ContextTask {

    protected final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    public void onLoad() {
    }

    public void onDone() {
    }

    public void onCancel() {
    }

    public void onNextRequested() {
    }

    public void onPreviousRequested() {
    }

    public void onAdvanceRequested() {
    }
}
