/*
 * Binds the views of LiveDetailActivity's layout to its package-visible fields and wires their
 * click handlers. Butter Knife's Finder looks up each view by resource id in the given source and
 * casts it to the field's type. inject must run once the content view exists and before the
 * activity touches any of these fields; reset clears the same fields when the binding is torn
 * down. Clickable views route to the activity's onClick, toggleAttention, gotoMap and
 * gotoBuyerDetail methods.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

/**
 * The type parameter lets one injector serve LiveDetailActivity and any subclass of it, because
 * every assignment goes through T.
 */
public class LiveDetailActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.ui.LiveDetailActivity> implements Injector<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted description when the id is
   * absent from source. A layout missing any of these ids therefore stops injection at that point
   * instead of leaving a null field.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.commodityRecycler = finder.castView((View) finder.findRequiredView(source, R.id.rec_commodity, "field 'mRecCommodity'"), R.id.rec_commodity, "field 'mRecCommodity'");
    target.headerLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_header, "field 'mLlHeader'"), R.id.ll_header, "field 'mLlHeader'");
    target.underlineView = finder.castView((View) finder.findRequiredView(source, R.id.iv_underline, "field 'mIvUnderLine'"), R.id.iv_underline, "field 'mIvUnderLine'");
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.tv_live_title, "field 'mTvLiveTitle'"), R.id.tv_live_title, "field 'mTvLiveTitle'");
    target.statusLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'"), R.id.ll_status, "field 'mLlStatus'");
    target.addressView = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.brandNameView = finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_name, "field 'mTvBrandName'"), R.id.tv_brand_name, "field 'mTvBrandName'");
    target.buyerHeadView = finder.castView((View) finder.findRequiredView(source, R.id.iv_buyer_head, "field 'mIvBuyerHead'"), R.id.iv_buyer_head, "field 'mIvBuyerHead'");
    target.buyerNameView = finder.castView((View) finder.findRequiredView(source, R.id.tv_buyer_name, "field 'mTvBuyerName'"), R.id.tv_buyer_name, "field 'mTvBuyerName'");
    target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.rb_star, "field 'mRbStar'"), R.id.rb_star, "field 'mRbStar'");
    target.fansCountView = finder.castView((View) finder.findRequiredView(source, R.id.tv_fans, "field 'mTvFans'"), R.id.tv_fans, "field 'mTvFans'");
    target.liveCountView = finder.castView((View) finder.findRequiredView(source, R.id.tv_live_count, "field 'mTvLiveCount'"), R.id.tv_live_count, "field 'mTvLiveCount'");
    target.commodityCountView = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_count, "field 'mTvCommodityCount'"), R.id.tv_commodity_count, "field 'mTvCommodityCount'");
    // One local is reused for every view that needs both a field and a listener, so each listener
    // is attached to the same instance that was just stored.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onClick'");
    target.newestView = finder.castView(view,R.id.tv_newest, "field 'mTvNewest'");
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
    // moved past the current one, so a quick double tap fires the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum' and method 'onClick'");
    target.saleNumView = finder.castView(view,R.id.tv_sale_num, "field 'mTvSaleNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The price tab shares onClick with the other two sort tabs; the activity tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.priceView = finder.castView(view,R.id.tv_price, "field 'mTvPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    // The quoted text is used only in the lookup failure message. The click itself calls
    // toggleAttention, which chooses between adding and cancelling the follow.
    view = (View) finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention' and method 'attentionBuyer'");
    target.attentionIcon = finder.castView(view,R.id.iv_attention, "field 'mIvAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.toggleAttention();
        }
      });
    target.statusView = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.endTimeView = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    // Tapping the destination view calls gotoMap, which does nothing until a live detail with a
    // two-element location has been loaded.
    view = (View) finder.findRequiredView(source, R.id.tv_goto_destination, "field 'mTvGotoDestination' and method 'gotoDestination'");
    target.gotoDestinationView = finder.castView(view,R.id.tv_goto_destination, "field 'mTvGotoDestination'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.gotoMap();
        }
      });
    target.filterLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_filter_view, "field 'mLlFilterView'"), R.id.ll_filter_view, "field 'mLlFilterView'");
    target.interceptionLayout = finder.castView((View) finder.findRequiredView(source, R.id.interception_layout, "field 'mInterceptionLayout'"), R.id.interception_layout, "field 'mInterceptionLayout'");
    target.recyclerContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_recycler_view, "field 'mFlRecyclerView'"), R.id.fl_recycler_view, "field 'mFlRecyclerView'");
    // The filter and buyer rows get listeners but no fields, so reset has nothing to clear for
    // them.
    view = (View) finder.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_buyer, "method 'buyerDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.gotoBuyerDetail();
        }
      });
  }

  /**
   * Nulls every field set by inject so the activity stops referencing its views. The click
   * listeners stay on the views and still point at target.
   */
  @Override public void reset(T target) {
    target.commodityRecycler = null;
    target.headerLayout = null;
    target.underlineView = null;
    target.titleView = null;
    target.statusLayout = null;
    target.addressView = null;
    target.brandNameView = null;
    target.buyerHeadView = null;
    target.buyerNameView = null;
    target.ratingBar = null;
    target.fansCountView = null;
    target.liveCountView = null;
    target.commodityCountView = null;
    target.newestView = null;
    target.saleNumView = null;
    target.priceView = null;
    target.mDrawerLayout = null;
    target.attentionIcon = null;
    target.statusView = null;
    target.endTimeView = null;
    target.gotoDestinationView = null;
    target.filterLayout = null;
    target.interceptionLayout = null;
    target.recyclerContainer = null;
  }
}
