/*
 * Binds a ShopNoticeListViewHolder to its row layout. Each field gets the required view with its
 * id, cast to the field's type. The praise and ask views also get debounced click listeners that
 * call onCollection and onAsk. A lookup for an id absent from the layout fails with the given
 * description string. reset nulls all six view fields but leaves the click listeners on the views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector <T extends ShopNoticeListAdapter$ShopNoticeListViewHolder> implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131362186, "field 'mTvContent'");
        target.contentText = (TextView) finder.castView(view, 2131362186, "field 'mTvContent'");
        view = (View) finder.findRequiredView(source, 2131361942, "field 'mTvDate'");
        target.dateText = (TextView) finder.castView(view, 2131361942, "field 'mTvDate'");
        view = (View) finder.findRequiredView(source, 2131362748, "field 'mLlLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, 2131362748, "field 'mLlLayout'");
        view = (View) finder.findRequiredView(source, 2131362059, "field 'mTvTime'");
        target.timeText = (TextView) finder.castView(view, 2131362059, "field 'mTvTime'");
        // The same view is both stored in a field and made clickable, so its description names the
        // field and the method together.
        view = (View) finder.findRequiredView(source, 2131362750, "field 'mTvPraise' and method 'onCollection'");
        target.praiseText = (TextView) finder.castView(view, 2131362750, "field 'mTvPraise'");
        view.setOnClickListener(new ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector$1(this, target));
        // The ask view follows the same pattern as praise, with the second listener class routing
        // to onAsk.
        view = (View) finder.findRequiredView(source, 2131362751, "field 'mTvAsk' and method 'onAsk'");
        target.askText = (TextView) finder.castView(view, 2131362751, "field 'mTvAsk'");
        view.setOnClickListener(new ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector$2(this, target));
    }
    
    @Override
    public void reset(T target) {
        target.contentText = null;
        target.dateText = null;
        target.contentLayout = null;
        target.timeText = null;
        target.praiseText = null;
        target.askText = null;
    }
}
