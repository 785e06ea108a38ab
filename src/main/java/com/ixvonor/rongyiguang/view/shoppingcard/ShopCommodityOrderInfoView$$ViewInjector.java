/*
 * Binds ShopCommodityOrderInfoView's widget fields to views found by id inside the given source
 * and wires two click handlers, acting as its ButterKnife injector. inject must run before any of
 * those fields are read, and reset nulls them again. Every lookup is required, so a layout lacking
 * one of these ids fails during inject with an exception carrying the quoted description, and a
 * view of the wrong type fails at the cast step. The support-way row and the talk view get
 * debounced listeners that call back into the target view.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopCommodityOrderInfoView$$ViewInjector<T extends ShopCommodityOrderInfoView>
		implements ButterKnife.Injector<T> {
	/**
	 * source is whatever was passed to ButterKnife.inject; for this view it is the inflated layout
	 * root from initView, so ids are searched only inside that subtree.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.tvShopName = ((TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_shop_name,
						"field 'mTvShopName'"), R.id.tv_shop_name,
				"field 'mTvShopName'"));

		target.tvMallName = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_mall_name,
						"field 'mTvMallName'"), R.id.tv_mall_name,
				"field 'mTvMallName'");
		target.civLogo = ((CircleImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.civ_logo, "field 'mCivLogo'"),
				R.id.civ_logo, "field 'mCivLogo'"));
		target.tvTipsBuyer = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_tips_buyer, "field 'mTvTipsBuyer'"),
				R.id.tv_tips_buyer, "field 'mTvTipsBuyer'"));
		target.tvGuideName = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_guide_name, "field 'mTvGuideName'"),
				R.id.tv_guide_name, "field 'mTvGuideName'"));
		target.llCommodityInfo = ((LinearLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.ll_commodity_info, "field 'mLlCommodityInfo'"),
				R.id.ll_commodity_info, "field 'mLlCommodityInfo'"));

		// This view is found once and used both for the llSupportWay field and for its click
		// listener, so tapping the row is what opens the support-way dialog.
		View supportWayView = (View) finder.findRequiredView(source, R.id.ll_support_way,
				"field 'mLlSupportWay' and method 'changeSupportWay'");
		target.llSupportWay = ((LinearLayout) finder.castView(supportWayView,
				R.id.ll_support_way, "field 'mLlSupportWay'"));

		supportWayView.setOnClickListener(new ShopCommodityOrderInfoView$$ViewInjector$SupportWayClickListener(this,
				target));

		target.tvSupportWay = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_support_way, "field 'mTvSupportWay'"),
				R.id.tv_support_way, "field 'mTvSupportWay'"));
		// The remarks box bound here is later read by getUserRemark and getParentOrderInfo.
		target.metSellerRemarks = ((MaterialEditText) finder.castView((View) finder
				.findRequiredView(source, R.id.met_seller_remarks, "field 'mMetSellerRemarks'"),
				R.id.met_seller_remarks, "field 'mMetSellerRemarks'"));
		target.tvAllCommodityPrice = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_all_commodity_price,
						"field 'mTvAllCommodityPrice'"),
				R.id.tv_all_commodity_price, "field 'mTvAllCommodityPrice'"));
		target.tvCommodityCount = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_commodity_count,
						"field 'mTvCommodityCount'"), R.id.tv_commodity_count,
				"field 'mTvCommodityCount'"));

		((View) finder.findRequiredView(source, R.id.tv_talk_im, "method 'onTalkIm'"))
				.setOnClickListener(new ShopCommodityOrderInfoView$$ViewInjector$TalkImClickListener(this,
						target));
	}

	/**
	 * Only the fields are cleared; the click listeners set in inject stay attached to their views.
	 */
	@Override
	public void reset(T target) {
		target.tvShopName = null;
		target.tvMallName = null;
		target.civLogo = null;
		target.tvTipsBuyer = null;
		target.tvGuideName = null;
		target.llCommodityInfo = null;
		target.llSupportWay = null;
		target.tvSupportWay = null;
		target.metSellerRemarks = null;
		target.tvAllCommodityPrice = null;
		target.tvCommodityCount = null;
	}
}
