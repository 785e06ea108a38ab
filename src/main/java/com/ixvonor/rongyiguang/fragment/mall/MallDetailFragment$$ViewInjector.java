/*
 * Binds six views from a MallDetailFragment's layout to its package-visible fields and clears them
 * again. inject looks up each view in source by resource id through ButterKnife's Finder and casts
 * it to the field's type. It also attaches a click handler to the live-list entry row. reset sets
 * the same six fields back to null, so the fragment stops holding views it no longer shows.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.ixvonor.rongyiguang.view.CommentsView;
import com.ixvonor.rongyiguang.view.ShopInfoView;

public class MallDetailFragment$$ViewInjector<T extends MallDetailFragment>
    implements ButterKnife.Injector<T>
{

    /**
     * Each lookup uses findRequiredView, which fails with a message naming the field if the view
     * is absent, so the layout must contain all six ids.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        target.shopInfoView = (ShopInfoView)finder.castView((View)finder.findRequiredView(source, 2131362342, "field 'mMallInfoView'"), 2131362342, "field 'mMallInfoView'");
        target.commentsView = (CommentsView)finder.castView((View)finder.findRequiredView(source, 2131362211, "field 'mCommentView'"), 2131362211, "field 'mCommentView'");
        target.scrollView = (ObservableScrollView)finder.castView((View)finder.findRequiredView(source, 2131362202, "field 'mScrollView'"), 2131362202, "field 'mScrollView'");
        target.refreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'"), 2131362119, "field 'mSwipeContainer'");
        // The view is fetched once and used both for the field and the click listener, which is
        // why its description names the field and the method.
        View view = (View)finder.findRequiredView(source, 2131362343, "field 'mLlLive' and method 'moreLiveList'");
        target.liveEntryLayout = (LinearLayout)finder.castView(view, 2131362343, "field 'mLlLive'");
        // DebouncingOnClickListener ignores further clicks that arrive before the first one has
        // been handled, so a double tap opens the live list once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                // target is final so this listener can capture it; the click goes to the
                // fragment's package-private openLiveList.
                target.openLiveList();
            }

        });
        target.liveContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362344, "field 'mLlMallLive'"), 2131362344, "field 'mLlMallLive'");
    }

    /**
     * Nulls exactly the fields inject assigned; the click listener stays attached to the view
     * itself.
     */
    @Override
    public void reset(T target)
    {
        target.shopInfoView = null;
        target.commentsView = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.liveEntryLayout = null;
        target.liveContainer = null;
    }
}
