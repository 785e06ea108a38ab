/*
 * Builds a two-list filter panel. It inflates a layout with two ListViews inside a background
 * container, binds them, and forwards item taps from either list as a position to one
 * OnListViewListener. Callers supply an adapter for each list, show or hide each list, and set the
 * background. The setters do nothing when the field they use is null.
 */
package com.ixvonor.rongyiguang.view;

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
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;

public class PopFilterView extends FrameLayout {

    @InjectView(R.id.listView1)
    ListView mLvFirst;
    @InjectView(R.id.listView2)
    ListView mLvSecond;
    @InjectView(R.id.pop_layout)
    LinearLayout mLlBg;

    private OnListViewListener onListViewListener;

    public PopFilterView(Context context) {
        this(context, null);
    }

    public PopFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflated with no parent and attachToRoot false, then added to this FrameLayout after the
        // listeners are in place.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_pager_distance_pop_view, null, false);
        ButterKnife.inject(this, view);
        // Must follow inject, since it dereferences both list fields.
        setListener();
        this.addView(view);
    }

    public ListView getLvFirst() {
        return mLvFirst;
    }

    public ListView getLvSecond() {
        return mLvSecond;
    }

    public void setOnListViewListener(OnListViewListener onListViewListener) {
        this.onListViewListener = onListViewListener;
    }

    private void setListener() {
        // Each list reports only the tapped position. The listener field is read at tap time, so a
        // listener set later still receives taps, and with none set the taps are dropped.
        mLvFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (onListViewListener != null) {
                    onListViewListener.onFirstListItemClick(position);
                }
            }
        });
        mLvSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (onListViewListener != null) {
                    onListViewListener.onSecondListItemClick(position);
                }
            }
        });

    }

    public void setFirstListAdapter(BaseAdapter baseAdapter) {
        if (mLvFirst != null) {
            mLvFirst.setAdapter(baseAdapter);
        }

    }

    public void setSecondListAdapter(BaseAdapter baseAdapter) {
        if (mLvSecond != null) {
            mLvSecond.setAdapter(baseAdapter);
        }

    }

    public void setBg(int resId) {
        if (mLlBg != null) {
            mLlBg.setBackgroundResource(resId);
        }
    }

    /**
     * A hidden list uses GONE, so it takes no space in the layout.
     */
    public void showFirstList(boolean visibility) {
        if (mLvFirst != null) {
            mLvFirst.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void showSecondList(boolean visibility) {
        if (mLvSecond != null) {
            mLvSecond.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * Each method receives the zero-based row position from that list's item click.
     */
    public interface OnListViewListener {
        void onFirstListItemClick(int position);

        void onSecondListItemClick(int position);
    }

}
