/*
 * Wires the coupon row. The left and right arrow views become ivLeft and ivRight, and their clicks
 * call scrollLeft and scrollRight. The list view becomes rvCoupon, and a separate view opens the
 * coupon list. Each click listener is debounced, so a burst of taps yields one call. reset nulls
 * the three view fields but leaves the listeners attached to the views.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeCouponItemViewHolder$$ViewInjector<T extends HomeCouponItemViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
                       final T target, Object source) {
        // One lookup serves both the field and the click binding, so the same view is found once
        // and used twice. The description string names both uses for error messages.
        View view = (View) finder.findRequiredView(source, 2131362453, "field 'mIvLeft' and method 'scrollLeft'");
        target.ivLeft = ((ImageView) finder.castView(view, 2131362453, "field 'mIvLeft'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scrollLeft();
            }
        });
        View rightView = (View) finder.findRequiredView(source, 2131362454, "field 'mIvRight' and method 'scrollRight'");
        target.ivRight = ((ImageView) finder.castView(rightView, 2131362454, "field 'mIvRight'"));
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scrollRight();
            }
        });
        target.rvCoupon = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131361980, "field 'mRvCoupon'"), 2131361980, "field 'mRvCoupon'");
        ((View) finder.findRequiredView(source, 2131362452, "method 'moreCoupon'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCouponList();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.ivLeft = null;
        target.ivRight = null;
        target.rvCoupon = null;
    }
}
