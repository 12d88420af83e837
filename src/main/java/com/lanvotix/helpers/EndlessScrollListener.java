/*
 * A paging trigger for a RecyclerView. Both scroll callbacks run checkEnd, which compares the
 * layout manager's item count with the count seen when the last load ended. The loading flag is
 * cleared only when the count grows, so after onLoadMore nothing more is asked for until items
 * arrive. A load that adds nothing leaves it set until the count changes or reset is called.
 * lastVisible takes the largest per-span position for staggered grids and otherwise treats the
 * manager as a LinearLayoutManager.
 */
package com.lanvotix.helpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible item is within visibleThreshold of the end, when the list
 * scrolls or a scroll comes to rest. It waits for the list to grow before asking again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView.LayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so nothing is asked for before the first items arrive.
     */
    private boolean loading = true;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        checkEnd(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) checkEnd(view);
    }

    private void checkEnd(RecyclerView view) {
        int total = layoutManager.getItemCount();
        // A smaller count means the list was cleared or reloaded, so page numbers restart. For an
        // empty list, the next growth is awaited instead of asking at once.
        if (total < previousTotal) {
            currentPage = 0;
            previousTotal = total;
            if (total == 0) loading = true;
        }
        // Growth ends the load in progress. Example: previousTotal 20 and total 40 turn loading
        // off and make 40 the new mark.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // Example: threshold 5, total 40 and last visible 35 give 40 >= 40. So page 1 is asked for
        // with total 40, and loading stays true until the count passes 40.
        if (!loading && lastVisible() + visibleThreshold >= total) {
            loading = true;
            onLoadMore(++currentPage, total, view);
        }
    }

    private int lastVisible() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // There is one position per span. The largest is the furthest item shown, or -1 when
            // nothing is visible.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null))
                last = Math.max(last, position);
            return last;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /** Starts over, for a list that was loaded again from its first page. */
    public void reset() {
        currentPage = 0;
        previousTotal = 0;
        loading = true;
    }
}
