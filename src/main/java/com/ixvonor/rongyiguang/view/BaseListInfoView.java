/*
 * Builds a vertical block in code: a header row with a title and a hidden "more" label, then an
 * empty vertical container. Subclasses fill the container. A screen reveals the label with
 * setMoreVisible and attaches its own click handler through getTvShowMore, since this class sets
 * no listener.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

/**
 * A titled block with a "more" link, hidden until a screen that handles its tap shows it; subclasses put their rows
 * into container.
 */
public class BaseListInfoView extends LinearLayout {
    /**
     * The body rows go here, below the header, stacked top to bottom.
     */
    protected final LinearLayout container;
    private final TextView tvTitle;
    private final TextView tvShowMore;

    /**
     * Both shorter constructors chain to the three-argument one, so the header is built however
     * the view is created.
     */
    public BaseListInfoView(Context context) {
        this(context, null);
    }

    public BaseListInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseListInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        // 12dp in pixels is used as padding on all four sides of the header.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout head = new LinearLayout(context);
        head.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        // Weight 1 with zero width lets the title take all the width the label leaves, which
        // pushes the label to the right edge.
        head.addView(tvTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvShowMore = new TextView(context);
        tvShowMore.setText(R.string.more_info);
        tvShowMore.setVisibility(GONE);
        head.addView(tvShowMore);
        addView(head);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        addView(container);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setMoreVisible(boolean visible) {
        tvShowMore.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getTvShowMore() {
        return tvShowMore;
    }
}
