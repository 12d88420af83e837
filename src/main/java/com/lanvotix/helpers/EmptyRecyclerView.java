/*
 * Keeps an optional empty view's visibility in step with the adapter. setAdapter and swapAdapter
 * move one EmptyViewObserver from the old adapter to the new one. That observer and setEmptyView
 * both call updateEmptyView to work out the visibility again.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows its empty view while it has no adapter or the adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;
    /**
     * One observer serves the view's whole life, so it can always be unregistered from the adapter
     * it was put on.
     */
    private final AdapterDataObserver observer = new EmptyViewObserver(this);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // This must run before super replaces the adapter, because unwatch finds the old adapter
        // through getAdapter.
        unwatch();
        super.setAdapter(adapter);
        watch(adapter);
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        unwatch();
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        watch(adapter);
    }

    private void unwatch() {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
    }

    private void watch(Adapter adapter) {
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        // This runs even for a null adapter, so the empty view shows at once.
        updateEmptyView();
    }

    void updateEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
    }
}
