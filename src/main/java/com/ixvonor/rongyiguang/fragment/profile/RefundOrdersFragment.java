/*
 * Shows refunded orders by reusing the order list with list type 3. It uses its own refund store,
 * built for the session id saved in shared preferences, and an adapter set to hide the buy button
 * and show a refund label.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.dao.datahelper.RefundOrdersDataHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

//退款订单
public class RefundOrdersFragment extends AllOrdersFragment{

  public static RefundOrdersFragment newInstance() {
    return new RefundOrdersFragment();
  }

  private RefundOrdersDataHelper refundDataHelper;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The store must exist before onViewCreated, since the base initViews builds the adapter from
    // getDataHelper.
    refundDataHelper = new RefundOrdersDataHelper(getActivity(),
        SharedPreferencesHelper.getInstance().getString("jsessionid"));
  }

  @Override
  public OrdersDataHelper getDataHelper() {
    return refundDataHelper;
  }

  @Override
  public int getType() {
    return 3;
  }

  @Override
  public void onEvent(ArrayList<String> eventString) {
    // A null or empty id list is ignored; otherwise the listed rows are deleted from the refund
    // store.
    if (eventString != null && eventString.size() > 0) {
      refundDataHelper.deleteByIds(eventString);
    }
  }

  @Override protected void initViews() {
    super.initViews();
    couponAdapter.setShowBuyButton(false);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // Both changes are made before super runs, so they are already in place for whatever the
    // superclass does in onActivityCreated.
    autoLoad = false;
    couponAdapter.setShowRefundLabel(true);
    super.onActivityCreated(savedInstanceState);
  }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Builds the loader from refundDataHelper directly, bypassing createCursorLoader.
        return refundDataHelper.createLoader();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
