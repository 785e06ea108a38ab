package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Hosts the subclass's view inside a pull-to-refresh layout. Override onRefreshStarted to load
 * data on a pull.
 */
public abstract  class PullRefreshBaseFragment  extends BaseSherlockFragment  implements OnRefreshListener{
    protected PullToRefreshLayout mPtrLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.include_pull_refresh_fragment,container, false);
        // Now find the PullToRefreshLayout
        mPtrLayout = (PullToRefreshLayout) rootView.findViewById(R.id.ptr_layout);
        // Put the subclass's content view inside the PullToRefreshLayout
        mPtrLayout.addView(getFragmentView(inflater));

        // We can now setup the PullToRefreshLayout
        ActionBarPullToRefresh.from(getActivity())
                // Mark all children as pullable
                .allChildrenArePullable()
                // Set the refresh listener, then commit the setup to our PullToRefreshLayout
                .listener(this)
                .setup(mPtrLayout);
        return rootView;
    }

    /**
     * The returned view becomes a child of mPtrLayout, so it must not already have a parent.
     */
    public abstract View getFragmentView(LayoutInflater inflater);

    @Override
    public void onRefreshStarted(View view) {

    }
}
