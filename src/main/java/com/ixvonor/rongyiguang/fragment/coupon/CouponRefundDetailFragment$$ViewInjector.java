/*
 * Binds the refund-detail fragment's view fields to views found under the given source by resource
 * id, and routes clicks on the ask-customer view to the fragment's onAskCustomer handler. inject
 * must run before the fragment touches any of these fields. reset clears the same fields so the
 * fragment no longer holds the views.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponRefundDetailFragment$$ViewInjector<T extends CouponRefundDetailFragment>
	implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.mTvCouponRefundSuccess = finder.castView((View)finder.findRequiredView(source, 2131362272, "field 'mTvCouponRefundSuccess'"), 2131362272, "field 'mTvCouponRefundSuccess'");
		target.mTvRefundMoney = finder.castView((View)finder.findRequiredView(source, 2131362155, "field 'mTvRefundMoney'"), 2131362155, "field 'mTvRefundMoney'");
		target.mTvRefundCount = finder.castView((View)finder.findRequiredView(source, 2131362273, "field 'mTvRefundCount'"), 2131362273, "field 'mTvRefundCount'");
		target.mTvRefundAccount = finder.castView((View)finder.findRequiredView(source, 2131362275, "field 'mTvRefundAccount'"), 2131362275, "field 'mTvRefundAccount'");
		target.mLlContainer = finder.castView((View)finder.findRequiredView(source, 2131362276, "field 'mLlContainer'"), 2131362276, "field 'mLlContainer'");
		// This view backs both a field and a click handler, so it is looked up once and kept in a
		// local for both uses.
		View view = (View)finder.findRequiredView(source, 2131362277, "field 'mTvAskCustomer' and method 'onAskCustomer'");
		target.mTvAskCustomer = finder.castView(view, 2131362277, "field 'mTvAskCustomer'");
		// The debouncing listener ignores rapid repeat taps before it forwards the click to
		// onAskCustomer.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onAskCustomer();
			}
		});
		target.mCouponLlContainer = finder.castView((View)finder.findRequiredView(source, 2131362274, "field 'mCouponLlContainer'"), 2131362274, "field 'mCouponLlContainer'");
	}

	/**
	 * Nulls each field that inject assigned, but leaves the click listener on the view in place.
	 */
	@Override public void reset(T target) {
		target.mTvCouponRefundSuccess = null;
		target.mTvRefundMoney = null;
		target.mTvRefundCount = null;
		target.mTvRefundAccount = null;
		target.mLlContainer = null;
		target.mTvAskCustomer = null;
		target.mCouponLlContainer = null;
	}
}
