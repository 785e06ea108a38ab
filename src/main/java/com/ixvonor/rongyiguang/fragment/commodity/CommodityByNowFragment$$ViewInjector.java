/*
 * Binds the fragment's purchase-panel views and click handlers through ButterKnife. inject looks
 * up each view by id in the source, casts it and stores it in the target's package-private fields.
 * It also wires the minus, quantity, plus and buy views to the target's methods through debouncing
 * listeners. reset nulls every stored view field again. inject has to run once the layout exists,
 * because every lookup is required.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityByNowFragment$$ViewInjector<T extends CommodityByNowFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the description string is quoted in
        // the error. So every id bound here must be present in the layout passed as source.
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
        target.pictureView = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
        view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
        target.currentPriceText = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'");
        target.originalPriceText = finder.castView(view, R.id.tv_original_price, "field 'mTvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
        target.infoText = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
        view = finder.findRequiredView(source, R.id.tv_order_max_num, "field 'mTvOrderMaxNum'");
        target.orderMaxNumText = finder.castView(view, R.id.tv_order_max_num, "field 'mTvOrderMaxNum'");
        // This view is both stored in a field and given a listener. DebouncingOnClickListener
        // collapses rapid repeat taps, so a quick double tap does not change the quantity twice.
        view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'subOrderNum'");
        target.subImage = finder.castView(view, R.id.iv_sub, "field 'mIvSub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.decreaseQuantity();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'editOrderNum'");
        target.numberText = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showQuantityDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'addOrderNum'");
        target.addImage = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.increaseQuantity();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_spec, "field 'mLlSpec'");
        target.specContainer = finder.castView(view, R.id.ll_spec, "field 'mLlSpec'");
        // The buy view is stored as a plain View, so it needs no cast. Its click goes to
        // onPaymentClick, which starts the order path.
        view = finder.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy' and method 'onPayment'");
        target.buyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onPaymentClick();
            }
        });
    }

    /**
     * Drops the fragment's references to its views. Any use of these fields after this and before
     * the next inject sees null.
     */
    @Override public void reset(T target) {
        target.pictureView = null;
        target.currentPriceText = null;
        target.originalPriceText = null;
        target.infoText = null;
        target.orderMaxNumText = null;
        target.subImage = null;
        target.numberText = null;
        target.addImage = null;
        target.specContainer = null;
        target.buyButton = null;
    }
}
