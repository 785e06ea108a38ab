/*
 * Connects MallShoppingGuideFragment's layout views to its fields and hooks three of those views
 * to the fragment's click handlers. inject fills the fields from a root view, and reset clears
 * them again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;

public class MallShoppingGuideFragment$$ViewInjector implements ButterKnife.Injector<MallShoppingGuideFragment> {
  /**
   * Each view is looked up by id in source and cast to the field's declared type, then stored on
   * the fragment. The text argument names the field (and method) for the error ButterKnife raises
   * when the view is missing. The click-bound views get anonymous listeners that ignore the
   * clicked view and call the fragment method.
   */
  @Override public void inject(ButterKnife.Finder finder, final MallShoppingGuideFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (FullyExpandedListView) view;
    view = finder.findRequiredView(source, R.id.tv_all_coupon, "field 'mTvAllCoupon'");
    target.mTvAllCoupon = (TextView) view;
    // This one view serves as both a field and a click target, so the same lookup result is stored
    // and given a listener.
    view = finder.findRequiredView(source, R.id.ll_check_all_coupon, "field 'mLlCheckAllCoupon' and method 'showAll'");
    target.mLlCheckAllCoupon = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showAll();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_floor, "field 'mTvSelectFloor' and method 'selectFloorName'");
    target.mTvSelectFloor = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectFloorName();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_floor_map_pic, "field 'mIvFloorMapPic' and method 'onShowFloorMap'");
    target.mIvFloorMapPic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onShowFloorMap();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_shopping_guide, "field 'mLayoutShoppingGuide'");
    target.mLayoutShoppingGuide = (LinearLayout) view;
  }

  /**
   * Nulls every bound field so the fragment stops holding the old view tree; listeners stay on the
   * views themselves.
   */
  @Override public void reset(MallShoppingGuideFragment target) {
    target.mListView = null;
    target.mTvAllCoupon = null;
    target.mLlCheckAllCoupon = null;
    target.mTvSelectFloor = null;
    target.mIvFloorMapPic = null;
    target.mLayoutShoppingGuide = null;
  }
}
