/*
 * Builds its children in code rather than from a layout: a head row with the title and the "more"
 * text, a 1 px grey line, a FullyExpandedListView and a hidden empty message. Taps on "more" and
 * on the empty message both go to one OnCustomListClickListener, as onMore and editComment. The
 * show and hide methods only switch the visibility of these children, so they can be called in any
 * order and repeated.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

/**
 * A titled block of a detail page: a head with the title and a "more" link, a line, then the rows
 * (fully expanded, so the page scrolls them) or, when empty, a message that invites a comment.
 */
public class CustomListView extends LinearLayout {

    /**
     * Callbacks for the two tappable parts; with no listener set, both taps are ignored.
     */
    public interface OnCustomListClickListener {
        void onMore();

        void editComment();
    }

    private final LinearLayout head;
    private final TextView tvTitle;
    private final TextView tvMore;
    private final View line;
    private final FullyExpandedListView listView;
    private final TextView emptyView;
    private OnCustomListClickListener listener;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp converted to pixels with the screen density, for example 36 px at density 3.0. The
        // same value pads the head and the empty message, and half of it spaces the title's icon.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setCompoundDrawablePadding(padding / 2);
        // Width 0 with weight 1 lets the title take all the width the "more" text leaves, which
        // pushes that text to the right end.
        head.addView(tvTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvMore = new TextView(context);
        tvMore.setText(R.string.more_info);
        head.addView(tvMore);
        addView(head);
        line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // Matches the parent's width and is exactly 1 pixel high, with no density scaling.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new FullyExpandedListView(context, null);
        addView(listView);
        emptyView = new TextView(context);
        emptyView.setText(R.string.empty_comment_message);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(padding, padding, padding, padding);
        // Stays hidden until showEmpty(true); while GONE it takes no room in the column.
        emptyView.setVisibility(GONE);
        addView(emptyView);
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMore();
                }
            }
        });
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.editComment();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleLeftImg(Drawable drawable) {
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvMore() {
        return tvMore;
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * Rows from a RecyclerView adapter: a RecyclerView takes the list's place.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each call makes a new RecyclerView and places it just after the hidden list, above the
        // empty message, so it takes the list's place in the column.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        listView.setVisibility(GONE);
        addView(recyclerView, indexOfChild(listView) + 1);
    }

    /**
     * Sets one listener for both the "more" tap and the empty-message tap.
     */
    public void setOnMoreClickListener(OnCustomListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list and the empty message, so exactly one of the two takes space.
     */
    public void showEmpty(boolean empty) {
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        listView.setVisibility(empty ? GONE : VISIBLE);
    }

    public void showMoreTv(boolean show) {
        tvMore.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * true hides the line under the head; false shows it.
     */
    public void isNotShowLine(boolean hide) {
        line.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * true hides both the head and its line, leaving only the rows or the empty message.
     */
    public void setHeadEmpty(boolean empty) {
        head.setVisibility(empty ? GONE : VISIBLE);
        line.setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * The rows are always fully expanded, so they never scroll, refresh or page by themselves;
     * callers only switch these off.
     */
    public void setScrollEnabled(boolean enabled) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
