/*
 * Binds the views and clicks of CouponPopCollectionActivity. inject finds each required view by
 * id, casts it into the matching field and attaches three debounced click handlers. reset nulls
 * the six view fields so that the activity stops holding the views.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponPopCollectionActivity$$ViewInjector<T extends CouponPopCollectionActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so each of
        // these ids must exist in the activity's content view.
        view = finder.findRequiredView(source, R.id.civ_logo, "field 'mCivLogo'");
        target.logoView = finder.castView(view, R.id.civ_logo, "field 'mCivLogo'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.shopNameView = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.tv_shop_collection, "field 'mTvShopCollection' and method 'onShopCollection'");
        target.collectionView = finder.castView(view, R.id.tv_shop_collection, "field 'mTvShopCollection'");
        // The handler goes on the view just stored in collectionView and calls toggleCollection on
        // the target.
        view.setOnClickListener(new CouponPopCollectionActivity$$ViewInjector$1(this, target));
        view = finder.findRequiredView(source, R.id.rb_star, "field 'mRbStar'");
        target.ratingBar = finder.castView(view, R.id.rb_star, "field 'mRbStar'");
        view = finder.findRequiredView(source, R.id.met_evaluate_input, "field 'mMetEvaluateInput'");
        target.commentInput = finder.castView(view, R.id.met_evaluate_input, "field 'mMetEvaluateInput'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmit'");
        target.submitView = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        view.setOnClickListener(new CouponPopCollectionActivity$$ViewInjector$2(this, target));
        // The close area gets only a click handler and no field, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.rl_close, "method 'onCancel'");
        view.setOnClickListener(new CouponPopCollectionActivity$$ViewInjector$3(this, target));
    }

    @Override public void reset(T target) {
        target.logoView = null;
        target.shopNameView = null;
        target.collectionView = null;
        target.ratingBar = null;
        target.commentInput = null;
        target.submitView = null;
    }
}
