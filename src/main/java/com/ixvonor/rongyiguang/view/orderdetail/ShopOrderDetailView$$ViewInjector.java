/*
 * Binds the views of an inflated order-detail layout to a ShopOrderDetailView's fields and hooks
 * up its three click listeners. inject looks up each view by resource id in source, casts it to
 * the field's type and assigns it. The string argument only labels the lookup in ButterKnife's
 * error message when a view is missing or has the wrong type. reset clears the fields again.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShopOrderDetailView$$ViewInjector<T extends ShopOrderDetailView> implements ButterKnife.Injector<T> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.orderStatusText = (TextView)finder.castView(finder.findRequiredView(source, 2131362629, "field \'mTvOrderStatus\'"), 2131362629, "field \'mTvOrderStatus\'");
        target.orderReasonText = (TextView)finder.castView(finder.findRequiredView(source, 2131362630, "field \'mTvOrderReason\'"), 2131362630, "field \'mTvOrderReason\'");
        // This view both fills shopMallNameText and receives listener 1, so it is looked up once
        // and reused for the cast and for the listener.
        View view = finder.findRequiredView(source, 2131362631, "field \'mTvShopMallName\' and method \'onShopDetail\'");
        target.shopMallNameText = (TextView)finder.castView(view, 2131362631, "field \'mTvShopMallName\'");
        view.setOnClickListener(new ShopOrderDetailView$$ViewInjector$1(this, target));
        target.buyerTipsText = (TextView)finder.castView(finder.findRequiredView(source, 2131362731, "field \'mTvTipsBuyer\'"), 2131362731, "field \'mTvTipsBuyer\'");
        // The same variable is reused for the guide name view, which gets listener 2 for
        // onBuyerDetail.
        view = finder.findRequiredView(source, 2131362587, "field \'mTvGuideName\' and method \'onBuyerDetail\'");
        target.guideNameText = (TextView)finder.castView(view, 2131362587, "field \'mTvGuideName\'");
        view.setOnClickListener(new ShopOrderDetailView$$ViewInjector$2(this, target));
        target.commodityInfoLayout = (LinearLayout)finder.castView(finder.findRequiredView(source, 2131362234, "field \'mLlCommodityInfo\'"), 2131362234, "field \'mLlCommodityInfo\'");
        target.postageText = (TextView)finder.castView(finder.findRequiredView(source, 2131362254, "field \'mTvPostage\'"), 2131362254, "field \'mTvPostage\'");
        target.remarkText = (TextView)finder.castView(finder.findRequiredView(source, 2131362754, "field \'mTvRemark\'"), 2131362754, "field \'mTvRemark\'");
        target.remarkLayout = (LinearLayout)finder.castView(finder.findRequiredView(source, 2131362753, "field \'mLlRemark\'"), 2131362753, "field \'mLlRemark\'");
        ((View) finder.findRequiredView(source, 2131362148, "method \'onStartChat\'")).setOnClickListener(new ShopOrderDetailView$$ViewInjector$3(this, target));
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(T target) {
        target.orderStatusText = null;
        target.orderReasonText = null;
        target.shopMallNameText = null;
        target.buyerTipsText = null;
        target.guideNameText = null;
        target.commodityInfoLayout = null;
        target.postageText = null;
        target.remarkText = null;
        target.remarkLayout = null;
    }
}
