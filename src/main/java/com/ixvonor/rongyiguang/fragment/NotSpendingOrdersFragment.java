/*
 * Order list for orders waiting to be used. It builds on OrdersBaseFragment, loads its rows
 * through the not-spending cursor loader, and sets the shared cursor adapter to hide the pay
 * button and use spending mode. Tapping a row opens MyCouponDetailActivity with that order's id,
 * plus an activity id when the order has one. Page start and end are reported to analytics in
 * onResume and onPause.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.MyCouponDetailActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 待消费
 * Use the {@link NotSpendingOrdersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotSpendingOrdersFragment extends OrdersBaseFragment {
    public static NotSpendingOrdersFragment newInstance() {
        return new NotSpendingOrdersFragment();
    }

    @Override
    protected void setUpViewComponent() {
        // The parent's setup runs first, because it creates mCursorAdapter and mLvList, which are
        // used below.
        super.setUpViewComponent();
        mCursorAdapter.setShowPayBtnView(false);
        mCursorAdapter.setSpendingMode(true);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against the adapter's total count, so a tap on a row
                // beyond the data, such as a footer, opens nothing.
                if (mCursorAdapter != null && position < mCursorAdapter.getTotalCount()) {
                    MyGroupCouponListDetail data = mCursorAdapter.getItem(position);
                    Intent intent=new Intent(getActivity(), MyCouponDetailActivity.class);
                    intent.putExtra("orderId", data.orderId);
                    // The detail page receives the first activity's id of the first detail, when
                    // the order has one.
                    if (data.detailList != null && data.detailList.size() > 0
                            && data.detailList.get(0) != null
                            && data.detailList.get(0).myActivityList != null
                            && data.detailList.get(0).myActivityList.size() > 0) {
                        intent.putExtra("id", data.detailList.get(0).myActivityList.get(0).activitiesId);
                    }
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public Loader<Cursor> getCursorLoader() {
        // This loader decides which orders fill the list. The rest of the list behaviour comes
        // from OrdersBaseFragment.
        return mBaseDataHelper.getAllNotSpendingCursorLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("NotSpendingOrdersFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("NotSpendingOrdersFragment");
    }

}
