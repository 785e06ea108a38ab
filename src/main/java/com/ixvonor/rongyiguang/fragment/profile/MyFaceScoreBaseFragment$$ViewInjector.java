/*
 * Binds the two views the face-score base fragment uses. inject finds recycler_view and
 * swipe_container in the source, casts them into recyclerView and swipeRefresh, and fails with the
 * quoted field name if either is missing. reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class MyFaceScoreBaseFragment$$ViewInjector<T extends MyFaceScoreBaseFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecycleView'");
        target.recyclerView = (FixedRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
