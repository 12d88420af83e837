/*
 * Forwards the adapter's whole-list changes, inserts and removes to
 * EmptyRecyclerView.updateEmptyView. Item changes and moves are not overridden, because they leave
 * the item count as it was.
 */
package com.lanvotix.helpers;

import androidx.recyclerview.widget.RecyclerView;

class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final EmptyRecyclerView owner;

    EmptyViewObserver(EmptyRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        owner.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        owner.updateEmptyView();
    }
}
