/*
 * Registers itself as its own scroll listener and adds a LoadingFooter as the last row, whose
 * state allows one request at a time. onScroll moves the footer to Loading before calling the
 * listener. Only a return to Idle, through setState, showEmptyView or showErrorView, allows
 * another request. The empty and error texts, pictures and tap listeners are stored first and used
 * when those views are shown.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

/**
 * ListView that asks for the next page when the user scrolls to its end, with a LoadingFooter as
 * last row. The footer also shows the loading, empty and error states; a tap on the empty or error
 * message calls its listener. The state message goes away once the adapter has rows.
 */
public class PageListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadNextListener {
        void onLoadNext();
    }

    private final LoadingFooter footer;
    private OnLoadNextListener loadNextListener;
    private boolean loadMoreEnable = true;
    private int scrollState = SCROLL_STATE_IDLE;
    private CharSequence emptyMessage;
    private Drawable emptyImage;
    private Drawable errorImage;
    private CharSequence errorMessage;
    private OnClickListener emptyButtonListener;
    private OnClickListener errorButtonListener;
    private ListAdapter adapter;

    /**
     * Only hides the message: rows that arrive after an empty or error state clear it, but an
     * emptied adapter never brings it back. The raw adapter is counted, so the footer row is not
     * included.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapter.getCount() > 0) {
                footer.messageView.setVisibility(GONE);
            }
        }
    };

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LoadingFooter(context);
        // isSelectable false keeps the footer from being clicked or focused as a list item.
        addFooterView(footer, null, false);
        // A ListView holds a single scroll listener, and this one triggers paging, so a listener
        // set later would replace it.
        super.setOnScrollListener(this);
    }

    public void setLoadNextListener(OnLoadNextListener listener) {
        this.loadNextListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * Callers set Idle after a page arrives, which lets the next scroll to the end ask for
     * another.
     */
    public void setState(LoadingFooter.State state) {
        footer.setState(state);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The observer moves from the old adapter to the new one, so only the shown adapter's
            // changes hide the message.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
    }

    public TextView getEmptyTextView() {
        return footer.messageView;
    }

    public void setEmptyViewMsg(int resId) {
        emptyMessage = getResources().getText(resId);
    }

    public void setEmptyImageResource(Drawable drawable) {
        emptyImage = drawable;
    }

    public void setErrorImageResource(Drawable drawable) {
        errorImage = drawable;
    }

    public void setErrorDefaultText() {
        errorMessage = getResources().getText(R.string.net_error);
    }

    public void setEmptyButtonListener(OnClickListener listener) {
        this.emptyButtonListener = listener;
    }

    public void setErrorButtonListener(OnClickListener listener) {
        this.errorButtonListener = listener;
    }

    public void showLoadingView() {
        footer.messageView.setVisibility(GONE);
        footer.setState(LoadingFooter.State.Loading);
    }

    public void showEmptyView() {
        showMessage(emptyMessage, emptyImage, emptyButtonListener);
    }

    public void showErrorView() {
        // Falls back to the net_error string when setErrorDefaultText was never called.
        showMessage(errorMessage != null ? errorMessage : getResources().getText(R.string.net_error), errorImage, errorButtonListener);
    }

    private void showMessage(CharSequence message, Drawable image, OnClickListener listener) {
        // Idle stops the spinner and also lets a later scroll to the end ask for a page again.
        footer.setState(LoadingFooter.State.Idle);
        TextView view = footer.messageView;
        view.setText(message);
        // The picture goes above the text; passing null removes any picture shown before.
        view.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        view.setOnClickListener(listener);
        view.setVisibility(VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only while the user is scrolling or flinging, so layout passes alone never load.
        // It also needs at least one data row and the last row, the footer, in view. For example,
        // 20 rows plus the footer make 21; first visible 15 with 6 visible reaches 21 and loads.
        if (scrollState != SCROLL_STATE_IDLE && loadMoreEnable && loadNextListener != null
                && footer.getState() == LoadingFooter.State.Idle
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            footer.setState(LoadingFooter.State.Loading);
            loadNextListener.onLoadNext();
        }
    }
}
