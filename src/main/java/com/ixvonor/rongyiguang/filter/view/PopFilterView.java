/*
 * Builds a frame holding two list views and a background layout, inflated from one layout and
 * bound by view injection in the constructor. Item clicks on either list go, by position only, to
 * one optional listener that can be set at any time after construction. Callers fill the lists
 * through the adapter setters, change the background, and can hide the second list.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import com.ixvonor.rongyiguang.R;

public class PopFilterView extends FrameLayout {

    ListView firstListView;

    ListView secondListView;

    LinearLayout backgroundLayout;

    OnListViewListener listener;

    public PopFilterView(Context context) {
        this(context, null);
    }

    public PopFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters. Injection fills the three fields, initItemClickListeners then
     * dereferences two of them, and only after that is the inflated tree added as this frame's
     * child.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.include_pager_pop_view, null, false);
        ButterKnife.inject(this, rootView);

        // This must run after ButterKnife.inject, because before it the list fields are still
        // null.
        initItemClickListeners();

        addView(rootView);
    }

    public ListView getLvFirst() {
        return firstListView;
    }

    public ListView getLvSecond() {
        return secondListView;
    }

    public void setOnListViewListener(OnListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Both click listeners read the listener field when the click happens, not when they are
     * registered. Clicks that arrive before setOnListViewListener, or after it is passed null, are
     * dropped.
     */
    private void initItemClickListeners() {
        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onFirstListItemClick(position);
                }
            }
        });
        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSecondListItemClick(position);
                }
            }
        });
    }

    public void setFirstListAdapter(BaseAdapter adapter) {
        // These setters do nothing if injection left the field null.
        if (firstListView != null) {
            firstListView.setAdapter(adapter);
        }
    }

    public void setSecondListAdapter(BaseAdapter adapter) {
        if (secondListView != null) {
            secondListView.setAdapter(adapter);
        }
    }

    public void setBg(int resId) {
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundResource(resId);
        }
    }

    public void setSecondListVisible(boolean visible) {
        if (secondListView != null) {
            // GONE rather than INVISIBLE, so the hidden list also gives up its layout space.
            secondListView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public interface OnListViewListener {
        void onFirstListItemClick(int position);
        void onSecondListItemClick(int position);
    }
}
