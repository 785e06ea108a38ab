/*
 * Builds a vertical titled section that wraps a grid. It inflates one layout, binds its title,
 * more label, grid and empty-state text, and exposes getters and setters for them. Callers set the
 * texts, supply an adapter, and switch between the grid and the empty message with showEmpty. A
 * tap on the more label reaches the registered OnMoreClickListener through onMore.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;

public class CustomGridView extends LinearLayout {


    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_more)
    TextView mTvMore;
    @InjectView(R.id.gridView)
    FullyExpandedGridView mGridView;
    @InjectView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    private OnMoreClickListener onMoreClickListener;

    public CustomGridView(Context context) {
        this(context, null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors funnel here, so init runs once per instance.
     */
    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The layout is inflated without a parent, so layout params declared on its root are not
        // applied. It is attached by addView below with this layout's defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_custom_grid_view, null);
        // Binding must happen before any setter or getter is used, since each one dereferences
        // these fields.
        ButterKnife.inject(this, view);
        addView(view);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvMore() {
        return mTvMore;
    }

    public TextView getTvEmptyView() {
        return mTvEmptyView;
    }

    public FullyExpandedGridView getGridView() {
        return mGridView;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(SpannableStringBuilder stringBuilder) {
        mTvTitle.setText(stringBuilder);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(resId);
    }


    public void setMoreText(String moreText) {
        mTvMore.setText(moreText);
    }

    public void setMoreText(int resId) {
        mTvMore.setText(resId);
    }


    public void setEmptyText(String emptyText) {
        mTvEmptyView.setText(emptyText);
    }


    public void setEmptyText(int resId) {
        mTvEmptyView.setText(resId);
    }

    public void setAdapter(BaseAdapter adapter) {
        // A transparent selector keeps grid items from showing the default pressed or focused
        // highlight.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setAdapter(adapter);
    }

    public void showMore(boolean isShow) {
        if (isShow) {
            mTvMore.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when the link is
            // hidden.
            mTvMore.setVisibility(INVISIBLE);
        }
    }

    /**
     * After either branch exactly one of the grid and the empty text is visible. The hidden one is
     * GONE and takes no space.
     */
    public void showEmpty(boolean isShow) {
        if (isShow) {
            mGridView.setVisibility(GONE);
            mTvEmptyView.setVisibility(VISIBLE);
        } else {
            mGridView.setVisibility(VISIBLE);
            mTvEmptyView.setVisibility(GONE);
        }
    }


    @OnClick(R.id.tv_more)
    void onMore() {
        if (onMoreClickListener != null) {
            onMoreClickListener.onMore();
        }
    }


    public interface OnMoreClickListener {
        void onMore();
    }
}
