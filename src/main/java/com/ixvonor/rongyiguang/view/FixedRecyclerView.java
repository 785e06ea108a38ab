/*
 * Adds a guarded next-page request to the library's ObservableRecyclerView. onScrolled sets the
 * loading flag when the last item comes on screen. The flag is cleared by setLoading(false),
 * setLoadingEnable, a new adapter, or the data observer seeing onChanged or inserted items;
 * removals alone leave it set.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

/**
 * Observable RecyclerView that asks for the next page when scrolled down to its last item. One
 * request is made at a time: the next comes after setLoading(false), setLoadingEnable or a change
 * of the adapter's items.
 */
public class FixedRecyclerView extends ObservableRecyclerView {

    public interface OnLoadNextListener {
        void onLoadNext();
    }

    private OnLoadNextListener loadNextListener;
    private boolean loadingEnable = true;
    private boolean loading;

    /**
     * Registered on the current adapter only, so a page that arrives through notifyDataSetChanged
     * or an insert lets the next request through.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            loading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loading = false;
        }
    };

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadNextListener(OnLoadNextListener loadNextListener) {
        this.loadNextListener = loadNextListener;
    }

    public void setLoadingEnable(boolean loadingEnable) {
        this.loadingEnable = loadingEnable;
        loading = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so changes to a replaced adapter
        // no longer reset the flag.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        loading = false;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Continues only for a downward scroll (dy > 0) with loading enabled, no request pending,
        // a listener set and at least one child on screen.
        if (dy <= 0 || !loadingEnable || loading || loadNextListener == null || getChildCount() == 0) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        // Requests when the last child on screen is at or past the adapter's last position; with
        // 20 items, position 19 asks for more.
        if (getChildAdapterPosition(last) >= getAdapter().getItemCount() - 1) {
            loading = true;
            loadNextListener.onLoadNext();
        }
    }
}
