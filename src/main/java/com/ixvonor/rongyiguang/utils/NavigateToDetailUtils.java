/*
 * Maps a numeric type code to a screen and starts it, passing the second argument as the id, URL
 * or search keyword that screen expects. The code arrives as a string and is parsed once for the
 * switch, and codes with no case start nothing. Every intent started here carries
 * FLAG_ACTIVITY_NEW_TASK, so the caller may pass a context that is not an activity, such as the
 * application context. The order popup's confirm buttons call it with the order's type code and
 * id.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.content.Intent;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.CommodityAdvertListActivity;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.ui.CommodityListActivity;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.DeductibleCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.FindShopActivity;
import com.ixvonor.rongyiguang.ui.FlashPurchaseDetailWebActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.LiveDetailActivity;
import com.ixvonor.rongyiguang.ui.LiveListActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.MyDeductibleCouponListActivity;
import com.ixvonor.rongyiguang.ui.RebateDetailActivity;
import com.ixvonor.rongyiguang.ui.RebateListActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.ui.RecommendSameCityActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCommodityActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;

public class NavigateToDetailUtils {
	/**
	 * typeCode must be a decimal integer string. "6" becomes 6 and opens CommodityDetailActivity,
	 * while text such as "6a" or " 6" makes Integer.valueOf throw NumberFormatException out of
	 * this method. detailCode is passed through unchecked.
	 */
	public static void navigateToDetail(Context context,String typeCode,String detailCode){
		String MTAG = "NavigateToDetailUtils";
		// Both values are logged before the empty check, so even a code that returns early is
		// recorded.
		LogUtils.d(MTAG, "HtmlNavigateToDetail --> typeCode = " + typeCode);
		LogUtils.d(MTAG, "HtmlNavigateToDetail --> detailCode = " + detailCode);
		Intent intent;
		// An empty code returns here, before Integer.valueOf ever sees it.
		if(StringHelper.isEmpty(typeCode))return;
		switch (Integer.valueOf(typeCode)) {
			// 1,商场 2,门店  3,优惠劵 4,团购 5,品牌街 6,商品详情   7,买手店 8,直播 9资讯 10,找优惠 11,找优惠列表 
			// 1 mall 2 shop 3 coupon 4 group_coupon 5 brand 6 products 7 sellshop 8 live 9 articles 10 rebate 11 rebatelist
			case 1:
				// Cases 1 to 8 differ only in the target activity. Each puts detailCode under "id"
				// and starts at once.
				intent = new Intent();
				intent.setClass(context,MallDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 2:
				intent = new Intent();
				intent.setClass(context, ShopDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 3:				
				intent = new Intent();
				intent.setClass(context, CouponDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 4:
				intent = new Intent();
				intent.setClass(context, GroupCouponDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 5:
				intent = new Intent(context, BrandDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 6:
				intent = new Intent(context, CommodityDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 7:
				// 买手
				intent = new Intent(context, BuyerDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 8:
				// 直播
				intent = new Intent(context, LiveDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 9:
				// Besides the id, the comments screen gets AppApiContact.articlesKey under "type".
				intent = new Intent();
				intent.setClass(context,CommentsActivity.class);
				intent.putExtra("id", detailCode);
				intent.putExtra("type", AppApiContact.articlesKey);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;			
			case 10:
				// Passes the same id and type extras as case 9, but the start is guarded by
				// Utils.canStartActivity, so nothing opens if that returns false. Cases 11, 28 and
				// 29 are guarded the same way; all other cases start unconditionally.
				intent = new Intent();
				intent.setClass(context,RebateDetailActivity.class);
				intent.putExtra("id", detailCode);
				intent.putExtra("type", AppApiContact.articlesKey);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(Utils.canStartActivity(intent, context)){
					context.startActivity(intent);
				}
				break;
			case 11:
				intent = new Intent(context,RebateListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(Utils.canStartActivity(intent, context)){
					context.startActivity(intent);
				}
				break;
			case 12:
				// Here detailCode is a URL and goes under "url" rather than "id".
				intent = new Intent();
				intent.setClass(context, WebDetailActivity.class);
				intent.putExtra("url", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 13:
				// Cases 13 to 16 again pass detailCode as "id" only, each to a different screen.
				intent = new Intent();
				intent.setClass(context, CommodityAdvertListActivity.class);
				intent.putExtra("id", detailCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
				case 14:
					intent = new Intent();
					intent.setClass(context, RecommendDetailWebActivity.class);
					intent.putExtra("id", detailCode);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 15:
					intent = new Intent();
					intent.setClass(context, RecommendSameCityActivity.class);
					intent.putExtra("id", detailCode);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 16:
					//精彩内容
					intent = new Intent();
					intent.setClass(context, RecommendDetailActivity.class);
					intent.putExtra("id", detailCode);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 17:
					//首页商品频道推荐商品（新品推荐页面）
					intent = new Intent(context,CommodityListActivity.class);
					intent.putExtra("id",detailCode);
					intent.putExtra("type",4);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 18:
					//首页品牌街（整个品牌街）
					intent = new Intent(context,CommodityListActivity.class);
					intent.putExtra("id",detailCode);
					intent.putExtra("type",1);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 19:
					//首页品牌街（搜索）
					intent = new Intent(context,CommoditySearchActivity.class);
					intent.putExtra("keyword",detailCode);
					intent.putExtra("type",1);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 20:
					//首页品牌街（砍价）
					intent = new Intent(context,CommoditySearchActivity.class);
					intent.putExtra("keyword",detailCode);
					intent.putExtra("type",0);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 21:
					//首页品牌街（竞拍）
					intent = new Intent(context,CommoditySearchActivity.class);
					intent.putExtra("keyword",detailCode);
					intent.putExtra("type",2);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 22:
					//首页
					intent = new Intent(context,HomeScreenActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 23:
					//首页 直播 tab
					intent = new Intent(context,LiveListActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 24:
					//首页  全部商品
					intent = new Intent(context,ShoppingCommodityActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 25:
					//首页线下
					intent = new Intent(context,FindShopActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 26:
				case 27:
					//秒杀和砍价
					intent = new Intent(context, FlashPurchaseDetailWebActivity.class);
					intent.putExtra("url", detailCode);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 28:
					//我的抵用券
					intent = new Intent(context, MyDeductibleCouponListActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if(Utils.canStartActivity(intent, context)){
						context.startActivity(intent);
					}
					break;
				case 29:
					//抵用券详情
					intent = new Intent(context, DeductibleCouponDetailActivity.class);
					intent.putExtra("id", detailCode);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if(Utils.canStartActivity(intent, context)){
						context.startActivity(intent);
					}
					break;
		}
	}
}
