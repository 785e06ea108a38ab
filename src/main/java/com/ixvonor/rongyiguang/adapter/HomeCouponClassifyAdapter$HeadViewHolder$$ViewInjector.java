/*
 * Binds a HeadViewHolder. inject stores the category RecyclerView found by id and makes a click on
 * the more view call toCoupons through HeadViewHolderClickListener. reset clears classifyList, the
 * only stored field.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HomeCouponClassifyAdapter$HeadViewHolder$$ViewInjector<T extends HomeCouponClassifyAdapter.HeadViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T holder, Object source) {
        holder.classifyList = (RecyclerView) finder
                .castView((View) finder.findRequiredView(source, R.id.rv_coupon_classify,
                        "field 'mRvCouponClassify'"),
                        R.id.rv_coupon_classify,
                        "field 'mRvCouponClassify'");
        // The more view only gets a listener; it is not stored in the holder.
        View view = finder.findRequiredView(source, R.id.tv_more,
                "method 'toCoupons'");
        view.setOnClickListener(new HeadViewHolderClickListener(this, holder));
    }

    @Override public void reset(T target) {
        target.classifyList = null;
    }
}
