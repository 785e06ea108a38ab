/*
 * Order list that shows only unpaid orders. It reuses AllOrdersFragment and swaps in the
 * not-paying cursor loader, and it sets the inherited isNeedLoadData flag to false before the
 * parent's setup runs.
 */
package com.ixvonor.rongyiguang.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class NotPayingOrdersFragment extends AllOrdersFragment {

    public static NotPayingOrdersFragment newInstance() {
        return new NotPayingOrdersFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before calling super, so AllOrdersFragment's onActivityCreated already sees false
        // when it runs.
        isNeedLoadData=false;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return mBaseDataHelper.getAllNotPayingCursorLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("NotPayingOrdersFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("NotPayingOrdersFragment");
    }

}
