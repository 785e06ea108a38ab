package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the subclass's content view inside a SwipeRefreshLayout; a pull calls loadData.
 */
public abstract class BasePullRefreshFragment extends BaseFragment {
    protected SwipeRefreshLayout swipeRefreshLayout;

    public abstract View createContentView(LayoutInflater inflater);

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefreshLayout = new SwipeRefreshLayout(getActivity());
        swipeRefreshLayout.addView(createContentView(inflater));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        return swipeRefreshLayout;
    }
}
