/*
 * Builds its view in code rather than from a layout. onCreateView wraps the result of
 * createContentView in a ScrollView inside a new SwipeRefreshLayout, and each pull-down calls
 * loadData.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Puts the subclass's content view inside a SwipeRefreshLayout, in a ScrollView so a content
 * longer than the screen scrolls; a pull calls loadData.
 */
public abstract class BasePullRefreshFragment extends BaseFragment {
    protected SwipeRefreshLayout swipeRefreshLayout;

    public abstract View createContentView(LayoutInflater inflater);

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built from getActivity(), so this must run while the fragment is attached.
        swipeRefreshLayout = new SwipeRefreshLayout(getActivity());
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(createContentView(inflater));
        // SwipeRefreshLayout works on a single scrollable child, and the ScrollView fills that
        // role.
        swipeRefreshLayout.addView(scrollView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing here turns the refresh spinner off; that has to happen on
                // swipeRefreshLayout once loading ends.
                loadData();
            }
        });
        return swipeRefreshLayout;
    }
}
