/*
 * ButterKnife injector for HomeAdapter.SaleLabelViewHolder: inject looks up each view in source
 * and stores it in the holder, then wires the two tab areas' clicks to the holder's methods, and
 * reset clears the stored views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

/**
 * Binds the sale label row's two tab texts and their underlines, and sends taps on the special
 * sale tab to onSpecialSale and on the flash buy tab to onFlashBuy.
 */
public class HomeAdapter$SaleLabelViewHolder$$ViewInjector<T extends HomeAdapter.SaleLabelViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that error; castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_special_sale, "field 'mTvSpecialSale'");
        target.mTvSpecialSale = finder.castView(view, R.id.tv_special_sale, "field 'mTvSpecialSale'");
        target.mView1 = finder.findRequiredView(source, R.id.view1, "field 'mView1'");
        view = finder.findRequiredView(source, R.id.tv_flash_sale, "field 'mTvFlashSale'");
        target.mTvFlashSale = finder.castView(view, R.id.tv_flash_sale, "field 'mTvFlashSale'");
        target.mView2 = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        view = finder.findRequiredView(source, R.id.rl_special_sale, "method 'onSpecialSale'");
        // The click target is the whole rl_special_sale area, not only its text; the debouncing
        // listener drops a repeated tap that comes before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSpecialSale();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_flash_buy, "method 'onFlashBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFlashBuy();
            }
        });
    }

    @Override public void reset(T target) {
        // Only the view fields are cleared; the click listeners stay on the views and keep the
        // holder reachable.
        target.mTvSpecialSale = null;
        target.mView1 = null;
        target.mTvFlashSale = null;
        target.mView2 = null;
    }
}
