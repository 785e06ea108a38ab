/*
 * Binds a HomeCouponViewHolder's views. inject looks up each required view by id inside source,
 * casts it to its widget type and stores it in a holder field, then makes a click on the coupon
 * layout call openCouponDetail. reset clears the same six fields. The holder calls inject from its
 * constructor, so its fields are usable only after construction.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HomeCouponAdapter$HomeCouponViewHolder$$ViewInjector<T extends HomeCouponAdapter.HomeCouponViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T holder, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, so the item
        // layout must contain every id looked up here.
        holder.logo = (ImageView) finder.castView((View) finder
                .findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'"),
                R.id.iv_logo, "field 'mIvLogo'");
        holder.price = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"),
                        R.id.tv_price, "field 'mTvPrice'");
        holder.priceOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_old, "field 'mTvPriceOld'")
                , R.id.tv_price_old, "field 'mTvPriceOld'");
        holder.noData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'")
                , R.id.tv_no_data, "field 'mTvNoData'");
        holder.priceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price,
                "field 'mLlPrice'"), R.id.ll_price, "field 'mLlPrice'");
        // The coupon layout is looked up once and used twice: as the stored field and as the click
        // target.
        View view = finder.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onGroupDetail'");
        holder.couponLayout = (LinearLayout) finder.castView(view, R.id.ll_coupon, "field 'mLlCoupon'");
        view.setOnClickListener(new HomeCouponViewHolderClickListener(this, holder));
    }

    @Override public void reset(T target) {
        target.logo = null;
        target.price = null;
        target.priceOld = null;
        target.noData = null;
        target.priceLayout = null;
        target.couponLayout = null;
    }
}
