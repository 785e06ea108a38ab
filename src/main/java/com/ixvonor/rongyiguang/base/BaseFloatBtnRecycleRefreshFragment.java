/*
 * Adds a filter bar and a scroll-to-top button to the refreshable list. onCreateView lets the base
 * class inflate and inject the layout, then looks up both extra views and makes the button jump
 * the list to its first item.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.filter.view.FilterView;

/**
 * A refreshable list under a filter bar, with a floating button that scrolls back to the top.
 */
public abstract class BaseFloatBtnRecycleRefreshFragment extends BaseRecycleRefreshFragment {
    protected FilterView filterView;
    protected TextView fabScrollTopView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_btn_recycle_refresh_base;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both ids must exist in the layout from getLayoutId, because fabScrollTopView is used at
        // once with no null check.
        filterView = (FilterView) view.findViewById(R.id.filter_view);
        fabScrollTopView = (TextView) view.findViewById(R.id.fab_scroll_top_view);
        fabScrollTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recycleView was bound during super.onCreateView, so by the time of any click it
                // is set.
                recycleView.getRecyclerView().scrollToPosition(0);
            }
        });
        return view;
    }
}
