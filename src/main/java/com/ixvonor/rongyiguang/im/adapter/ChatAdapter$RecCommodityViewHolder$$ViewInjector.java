/*
 * Binds a received commodity row: first the shared chat views through super, then the picture,
 * name, price and old price. Taps on the buy area are routed to buyCommodity. The buy area has no
 * field, so reset clears only the four commodity views after the shared ones.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks ChatAdapter.RecCommodityViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$RecCommodityViewHolder$$ViewInjector<T extends ChatAdapter.RecCommodityViewHolder> extends ChatAdapter$BaseChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        target.pictureView = finder.findRequiredView(source, R.id.mIvPicture, "field 'pictureView'");
        target.commodityNameView = finder.findRequiredView(source, R.id.mTvCommodityName, "field 'commodityNameView'");
        target.commodityPriceView = finder.findRequiredView(source, R.id.mTvCommodityPrice, "field 'commodityPriceView'");
        target.commodityOldPriceView = finder.findRequiredView(source, R.id.mTvCommodityOldPrice, "field 'commodityOldPriceView'");
        ((View) finder.findRequiredView(source, R.id.mLlBuy, "method 'buyCommodity'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The buy area is looked up only for this listener. A layout without mLlBuy makes
                // inject throw with buyCommodity in the message, and the debouncing listener drops
                // a second tap that comes too soon.
                target.buyCommodity();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.pictureView = null;
        target.commodityNameView = null;
        target.commodityPriceView = null;
        target.commodityOldPriceView = null;
    }
}
