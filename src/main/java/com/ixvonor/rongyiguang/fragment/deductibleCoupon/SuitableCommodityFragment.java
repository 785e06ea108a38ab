/*
 * Shows commodities in a grid; the fragment never loads them itself. Another component calls
 * showCommodities, which replaces the adapter's items. initView wires the list's scrolling to the
 * host activity, so the activity's scroll callbacks and its container view take part in touch
 * handling.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 代金券中心适用的商品
 */

public class SuitableCommodityFragment extends BaseViewPagerFragment {

  /**
   * Injected by the ViewInjector; it is exposed through getRecycleView so the host can reach the
   * scrolling list.
   */
  FixedRecyclerView recycleView;

  private CommodityAdapter adapter;

  public FixedRecyclerView getRecycleView() {
    return recycleView;
  }

  public static SuitableCommodityFragment newInstance() {
    return new SuitableCommodityFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_available_commodity_list;
  }

  private void initView() {
    // The touch interception group is looked up in the host activity, so that activity must
    // contain R.id.fl_container for the parent to take over touch events.
    Activity parentActivity = getActivity();

    recycleView.setTouchInterceptionViewGroup(
        (ViewGroup) parentActivity.findViewById(R.id.fl_container));
    // Scroll callbacks are set only when the activity implements ObservableScrollViewCallbacks;
    // otherwise the list scrolls without reporting.
    if (parentActivity instanceof ObservableScrollViewCallbacks) {
      recycleView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
    }

    recycleView.setLayoutManager(new PictureGridLayoutManager(getActivity(), 2));
    adapter = new CommodityAdapter(getActivity());
    recycleView.setAdapter(adapter);
  }

  //刷新界面
  public void showCommodities(ArrayList<CommodityDetail> data) {
    // Data passed before initView has created the adapter is dropped. Otherwise the old items are
    // cleared first, so each call replaces the grid contents.
    if (adapter != null) {
      adapter.clearItems();
      adapter.addItems(data);
    }
  }

  /**
   * Left empty, because items arrive only through showCommodities.
   */
  @Override protected void loadData() {

  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
  }
  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }
}
