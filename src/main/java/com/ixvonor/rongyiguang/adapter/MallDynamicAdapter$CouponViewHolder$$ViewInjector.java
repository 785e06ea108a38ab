/*
 * Fills CouponViewHolder's seven view fields (logo, title, name, price, distance, original price
 * and sale count) by resource id. Each is cast to its field type and fails with its description if
 * it is missing. A CouponClickListener goes on a further view that is only looked up, not stored.
 * reset clears the seven fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MallDynamicAdapter$CouponViewHolder$$ViewInjector<T extends MallDynamicAdapter$CouponViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mIvLogo, "field 'mIvLogo'");
        target.logoView = finder.castView(view, R.id.mIvLogo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
        target.titleView = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
        target.priceView = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.mTvDistance, "field 'mTvDistance'");
        target.distanceView = finder.castView(view, R.id.mTvDistance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.mTvOriginalPrice, "field 'mTvOriginalPrice'");
        target.originalPriceView = finder.castView(view, R.id.mTvOriginalPrice, "field 'mTvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.mTvSaleNum, "field 'mTvSaleNum'");
        target.saleNumView = finder.castView(view, R.id.mTvSaleNum, "field 'mTvSaleNum'");
        // Looked up solely to receive the click listener. This view is kept in no field.
        view = finder.findRequiredView(source, 2131362757, "method 'onGroupDetail'");
        view.setOnClickListener(new CouponClickListener(this, target));
    }

    /**
     * Clears the seven stored views only. The listener on the click target stays in place.
     */
    @Override
    public void reset(T target) {
        target.logoView = null;
        target.titleView = null;
        target.nameView = null;
        target.priceView = null;
        target.distanceView = null;
        target.originalPriceView = null;
        target.saleNumView = null;
    }
}
