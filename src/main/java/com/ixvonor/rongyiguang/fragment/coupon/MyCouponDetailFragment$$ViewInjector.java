/*
 * Binds MyCouponDetailFragment's view fields to the views of its layout, attaches three debounced
 * click listeners, and clears those fields again in reset. inject finds each view by numeric id
 * through the ButterKnife Finder. Every lookup is required, so a missing view, or one of the wrong
 * type, stops binding with an exception whose message carries the quoted field text. The listeners
 * are MyCouponDetailFragment$$ViewInjector$1 to $3. Each one holds this injector and the target
 * fragment and forwards a click to a package-private method of the fragment.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;

/**
 * Bounded on T, so the same injector serves MyCouponDetailFragment and any subclass; because it
 * writes the fields directly, they must stay non-private and in the same package.
 */
public class MyCouponDetailFragment$$ViewInjector<T extends MyCouponDetailFragment> implements ButterKnife.Injector<T>
{
	/**
	 * Order: fields bound through plain lookups are mixed with two lookups that feed both a field
	 * and a listener (refund and more-malls). The last statement binds no field and only sets $3
	 * (openGroupDetail) on its view.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		// The id and the quoted field text are passed to both findRequiredView and castView only
		// so that a failure message can name the binding; the field names in the quotes differ
		// from the Java field being set.
		target.thumbnailImage = (ProgressImageView)finder.castView((View)finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'");
		target.nameText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
		target.allPriceText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362253, "field 'mTvAllPrice'"), 2131362253, "field 'mTvAllPrice'"));
		target.orderDateText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362905, "field 'mTvOrderData'"), 2131362905, "field 'mTvOrderData'"));
		target.mallListView = ((CustomListView)finder.castView((View)finder.findRequiredView(source, 2131362268, "field 'mShopView'"), 2131362268, "field 'mShopView'"));
		target.usedShopText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362266, "field 'mTvUsedShop'"), 2131362266, "field 'mTvUsedShop'"));
		target.useLimitText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362186, "field 'mTvContent'"), 2131362186, "field 'mTvContent'"));
		target.useWayText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362317, "field 'mTvUseContent'"), 2131362317, "field 'mTvUseContent'"));
		// A single lookup feeds both refundButton and its click listener, so the field and the
		// clickable view are always the same object; the listener $1 calls onRefundClick.
		View refundView = (View)finder.findRequiredView(source, 2131362376, "field 'mBtRefund' and method 'applyForRefund'");
		target.refundButton = ((Button)finder.castView(refundView, 2131362376, "field 'mBtRefund'"));
		refundView.setOnClickListener(new MyCouponDetailFragment$$ViewInjector$1(this, target));
		target.couponListLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362276, "field 'mCouponListView'"), 2131362276, "field 'mCouponListView'"));
		target.ticketCountText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362645, "field 'mTvOrderNumber'"), 2131362645, "field 'mTvOrderNumber'"));
		target.useTimeText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362375, "field 'mTvUseTime'"), 2131362375, "field 'mTvUseTime'"));
		// The same one-lookup pattern as the refund button: shopMallMoreText and the view that
		// gets listener $2 (openShopList) are the same object.
		View shopMallMoreView = (View)finder.findRequiredView(source, 2131362373, "field 'mTvShopMallMore' and method 'onMoreShopMall'");
		target.shopMallMoreText = ((TextView)finder.castView(shopMallMoreView, 2131362373, "field 'mTvShopMallMore'"));
		shopMallMoreView.setOnClickListener(new MyCouponDetailFragment$$ViewInjector$2(this, target));
		// swipeRefresh must be bound here before the fragment's initViews runs, because initViews
		// sets its refresh listener and colours without a null check.
		target.swipeRefresh = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131362165, "field 'mSwipeRefreshLayout'"), 2131362165, "field 'mSwipeRefreshLayout'"));
		target.scrollView = ((ObservableScrollView)finder.castView((View)finder.findRequiredView(source, 2131362195, "field 'mScroll'"), 2131362195, "field 'mScroll'"));
		target.payTimeText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362558, "field 'mTvPayTime'"), 2131362558, "field 'mTvPayTime'"));
		target.numText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362559, "field 'mTvNum'"), 2131362559, "field 'mTvNum'"));
		target.priceText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362053, "field 'mTvPrice'"), 2131362053, "field 'mTvPrice'"));
		target.orderNumText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362557, "field 'mTvOrderNum'"), 2131362557, "field 'mTvOrderNum'"));
		target.refundAlwaysText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362182, "field 'mTvRefundAlways'"), 2131362182, "field 'mTvRefundAlways'"));
		target.refundOutDateText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362369, "field 'mtvRefundOutDate'"), 2131362369, "field 'mtvRefundOutDate'"));
		target.noReservationText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362370, "field 'mtvNoReservation'"), 2131362370, "field 'mtvNoReservation'"));
		target.refundSupportLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362368, "field 'mLlRefundSupport'"), 2131362368, "field 'mLlRefundSupport'"));
		target.notRefundText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362371, "field 'mTvNotRefund'"), 2131362371, "field 'mTvNotRefund'"));
		target.checkCouponRecordLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362561, "field 'mLlCheckCouponRecord'"), 2131362561, "field 'mLlCheckCouponRecord'"));
		target.checkCouponDetailText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362560, "field 'mTvCheckCouponDetail'"), 2131362560, "field 'mTvCheckCouponDetail'"));
		target.workTimeText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362374, "field 'mTvWorkTime'"), 2131362374, "field 'mTvWorkTime'"));
		((View)finder.findRequiredView(source, 2131362903, "method 'couponDetail'")).setOnClickListener(new MyCouponDetailFragment$$ViewInjector$3(this, target));
	}

	/**
	 * Sets to null each of the 27 fields that inject assigned; the click listeners stay on the
	 * views and keep their reference to the target until those views are dropped.
	 */
	@Override
	public void reset(T target)
	{
		target.thumbnailImage = null;
		target.nameText = null;
		target.allPriceText = null;
		target.orderDateText = null;
		target.mallListView = null;
		target.usedShopText = null;
		target.useLimitText = null;
		target.useWayText = null;
		target.refundButton = null;
		target.couponListLayout = null;
		target.ticketCountText = null;
		target.useTimeText = null;
		target.shopMallMoreText = null;
		target.swipeRefresh = null;
		target.scrollView = null;
		target.payTimeText = null;
		target.numText = null;
		target.priceText = null;
		target.orderNumText = null;
		target.refundAlwaysText = null;
		target.refundOutDateText = null;
		target.noReservationText = null;
		target.refundSupportLayout = null;
		target.notRefundText = null;
		target.checkCouponRecordLayout = null;
		target.checkCouponDetailText = null;
		target.workTimeText = null;
	}
}
