/*
 * Connects the views of one rebate list row to the fields and click handlers of a RebateViewHolder
 * by using ButterKnife's Finder. inject looks up each view by resource id in the source, casts it
 * into the matching holder field, and gives three of the views debouncing click listeners. Two of
 * those listeners call onRebateDetail and one calls onCheck. reset sets the seven view fields back
 * to null but leaves the click listeners on the views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class RebateAdapter$RebateViewHolder$$ViewInjector<T extends RebateAdapter.RebateViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the source, and the quoted description
        // names the field in that failure. Every id here must therefore exist in the inflated row
        // layout.
        view = finder.findRequiredView(source, 2131362906, "field 'rebateValue'");
        target.rebateValueView = finder.castView(view, 2131362906, "field 'rebateValue'");
        view = finder.findRequiredView(source, 2131362169, "field 'llRebate' and method 'onRebateDetail'");
        target.rebateLayout = finder.castView(view, 2131362169, "field 'llRebate'");
        // DebouncingOnClickListener drops any click that arrives before the previous one has been
        // handled, so rapid taps reach onRebateDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRebateDetail();
            }
        });
        view = finder.findRequiredView(source, 2131362793, "field 'mImgCheck' and method 'onCheck'");
        target.checkImage = finder.castView(view, 2131362793, "field 'mImgCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCheck();
            }
        });
        view = finder.findRequiredView(source, 2131362473, "field 'tvCommodityName'");
        target.commodityNameView = finder.castView(view, 2131362473, "field 'tvCommodityName'");
        view = finder.findRequiredView(source, 2131362909, "field 'tvRebateUsefulTime'");
        target.usefulTimeView = finder.castView(view, 2131362909, "field 'tvRebateUsefulTime'");
        view = finder.findRequiredView(source, 2131362089, "field 'mLlCanUse'");
        target.canUseLabelLayout = finder.castView(view, 2131362089, "field 'mLlCanUse'");
        view = finder.findRequiredView(source, 2131362907, "field 'mImgStatus'");
        target.statusImage = finder.castView(view, 2131362907, "field 'mImgStatus'");
        // This view is looked up only to attach a click listener and has no field, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, 2131362908, "method 'onRebateDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRebateDetail();
            }
        });
    }

    /**
     * Only the fields are cleared here. The listeners still hold the target until their views are
     * discarded.
     */
    @Override public void reset(T target) {
        target.rebateValueView = null;
        target.rebateLayout = null;
        target.checkImage = null;
        target.commodityNameView = null;
        target.usefulTimeView = null;
        target.canUseLabelLayout = null;
        target.statusImage = null;
    }
}
