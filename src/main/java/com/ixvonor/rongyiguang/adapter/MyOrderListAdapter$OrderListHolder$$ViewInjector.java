/*
 * ButterKnife injector for MyOrderListAdapter.OrderListHolder: inject finds each required view in
 * source and stores it in the holder, then attaches debounced click listeners that call the
 * holder's handlers; reset clears only the stored views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks MyOrderListAdapter.OrderListHolder declares with @InjectView and @OnClick. */
public class MyOrderListAdapter$OrderListHolder$$ViewInjector<T extends MyOrderListAdapter.OrderListHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from source, and its quoted text names the
        // field in that error; the result is assigned to the field's own type.
        target.statusText = finder.findRequiredView(source, R.id.tv_order_status, "field 'statusText'");
        target.shopNameText = finder.findRequiredView(source, R.id.tv_shop_mall_name, "field 'shopNameText'");
        target.commodityInfoLayout = finder.findRequiredView(source, R.id.ll_commodity_info, "field 'commodityInfoLayout'");
        target.allPriceText = finder.findRequiredView(source, R.id.tv_all_price, "field 'allPriceText'");
        target.postageText = finder.findRequiredView(source, R.id.tv_postage, "field 'postageText'");
        target.closeTimeText = finder.findRequiredView(source, R.id.tv_order_close_time, "field 'closeTimeText'");
        target.closeButton = finder.findRequiredView(source, R.id.tv_close, "field 'closeButton'");
        target.closeReasonText = finder.findRequiredView(source, R.id.tv_order_close_reason, "field 'closeReasonText'");
        target.applyButton = finder.findRequiredView(source, R.id.tv_apply, "field 'applyButton'");
        target.cartCommodityLayout = finder.findRequiredView(source, R.id.ll_shopping_cart_commodity_info, "field 'cartCommodityLayout'");
        target.cartScrollView = finder.findRequiredView(source, R.id.hsv_shopping_cart_commodity_info, "field 'cartScrollView'");
        target.nullView = finder.findRequiredView(source, R.id.view_null, "field 'nullView'");
        ((View) finder.findRequiredView(source, R.id.tv_close, "method 'onCloseOrder'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // tv_close is also the closeButton field, so the view stored above is the one
                // whose taps reach here; the debouncing listener drops a repeated tap that comes
                // before it re-enables.
                target.onCloseOrder();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_orther_get, "method 'onOrderDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // ll_orther_get has no field; it is looked up only to receive the tap.
                target.onOrderDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_apply, "method 'onOrderAction'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, onOrderAction gets the tapped view, which is
                // tv_apply, the same view as applyButton.
                target.onOrderAction(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_shop_mall_name, "method 'onShopDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same view is stored as shopNameText, so taps on the shop name text reach
                // onShopDetail.
                target.onShopDetail();
            }
        });
    }

    @Override
    public void reset(T target) {
        // The listeners stay on the views after reset and keep the holder reachable through them.
        target.statusText = null;
        target.shopNameText = null;
        target.commodityInfoLayout = null;
        target.allPriceText = null;
        target.postageText = null;
        target.closeTimeText = null;
        target.closeButton = null;
        target.closeReasonText = null;
        target.applyButton = null;
        target.cartCommodityLayout = null;
        target.cartScrollView = null;
        target.nullView = null;
    }
}
