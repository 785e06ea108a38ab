/*
 * Lists orders that are paid but not yet spent, built on OrdersBaseFragment. onCreate makes a
 * NotSpendOrdersDataHelper from the session id in preferences. That helper serves as both the data
 * helper and the cursor loader source, and getType reports 2. initViews makes the list read-only,
 * and tapping an item opens its coupon details.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.ixvonor.rongyiguang.adapter.ShopMallsCursorAdapter$ItemSelectListener;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.datahelper.NotSpendOrdersDataHelper;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.ui.MyCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class NotSpendingOrdersFragment extends OrdersBaseFragment {
    private NotSpendOrdersDataHelper notSpendDataHelper;

    public static NotSpendingOrdersFragment newInstance() {
        return new NotSpendingOrdersFragment();
    }

    @Override
    public OrdersDataHelper getDataHelper() {
        return notSpendDataHelper;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the session id stored under "jsessionid". createCursorLoader and
        // getDataHelper return this instance, so it must be set before they are called.
        notSpendDataHelper = new NotSpendOrdersDataHelper(getActivity(), SharedPreferencesHelper.getInstance().getString("jsessionid"));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The list is read-only. Items cannot be put into check mode, and a tap opens details.
        couponAdapter.setCheckMode(false);
        couponAdapter.setItemClickListener(new ShopMallsCursorAdapter$ItemSelectListener() {
            @Override
            public void onItemSelected(View view, Object item) {
                MyGroupCouponListDetail orderItem = (MyGroupCouponListDetail) item;
                // A null item or an empty order id opens nothing.
                if (orderItem != null && StringHelper.isNotEmpty(orderItem.orderId)) {
                    Intent i = new Intent(getActivity(), MyCouponDetailActivity.class);
                    i.putExtra("orderId", orderItem.orderId);
                    // The pay time is passed along with the order id so the detail screen gets
                    // both.
                    i.putExtra("couponPayTime", orderItem.payTime);
                    startActivity(i);
                }
            }
        });

    }

    @Override
    public Loader<Cursor> createCursorLoader() {
        return notSpendDataHelper.createLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing under TAG, ended in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
