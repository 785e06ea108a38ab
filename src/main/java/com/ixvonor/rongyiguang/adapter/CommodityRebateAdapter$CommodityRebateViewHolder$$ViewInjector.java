/*
 * Wires a rebate row holder to its item view. Six views are looked up by id, cast to their widget
 * types and stored in the holder's fields, and three views get debouncing click listeners that
 * call back into the holder. ll_rebate and tv_look_rebate_rule both lead to selectIfVisible, while
 * img_check leads to toggleSelection. reset clears only the six fields; the listeners set during
 * inject stay on their views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector<T extends CommodityRebateAdapter$CommodityRebateViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached right after its
        // cast, before the variable moves on to the next id.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_rebate, "field 'rebateValue'");
        target.rebateValue = (TextView) finder.castView(view, R.id.tv_rebate, "field 'rebateValue'");

        view = (View) finder.findRequiredView(source, R.id.ll_rebate, "field 'llRebate' and method 'onRebateDetail'");
        target.rebateLayout = (LinearLayout) finder.castView(view, R.id.ll_rebate, "field 'llRebate'");
        view.setOnClickListener(new CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$1(this, target));

        view = (View) finder.findRequiredView(source, R.id.img_check, "field 'mImgCheck' and method 'onCheck'");
        target.checkImage = (ImageView) finder.castView(view, R.id.img_check, "field 'mImgCheck'");
        view.setOnClickListener(new CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$2(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
        target.commodityName = (TextView) finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");

        view = (View) finder.findRequiredView(source, R.id.tv_rebate_usefulTime, "field 'tvRebateUsefulTime'");
        target.usefulTime = (TextView) finder.castView(view, R.id.tv_rebate_usefulTime, "field 'tvRebateUsefulTime'");

        view = (View) finder.findRequiredView(source, R.id.ll_canuse, "field 'mLlCanUse'");
        target.canUseLayout = (LinearLayout) finder.castView(view, R.id.ll_canuse, "field 'mLlCanUse'");

        // tv_look_rebate_rule is looked up only to attach a listener; the holder keeps no field
        // for it.
        view = (View) finder.findRequiredView(source, R.id.tv_look_rebate_rule, "method 'onRebateDetail'");
        view.setOnClickListener(new CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$3(this, target));
    }

    @Override public void reset(T target) {
        target.rebateValue = null;
        target.rebateLayout = null;
        target.checkImage = null;
        target.commodityName = null;
        target.usefulTime = null;
        target.canUseLayout = null;
    }
}
