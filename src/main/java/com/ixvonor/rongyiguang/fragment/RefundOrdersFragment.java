/*
 * Lists refund orders by reusing AllOrdersFragment with a refund cursor loader and an adapter set
 * to refunding mode without pay buttons. It reports page start and end to analytics.
 */
package com.ixvonor.rongyiguang.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class RefundOrdersFragment  extends AllOrdersFragment{

    public static RefundOrdersFragment newInstance() {
        return new RefundOrdersFragment();
    }

    @Override
    protected void setUpViewComponent() {
        super.setUpViewComponent();

        mCursorAdapter.setShowPayBtnView(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both are set before super.onActivityCreated so the parent's setup sees them;
        // mCursorAdapter must already exist here.
        isNeedLoadData=false;
        mCursorAdapter.setRefundingMode(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Replaces the parent's loader so rows come from the refund query.
        return mBaseDataHelper.getAllRefundCursorLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("RefundOrdersFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("RefundOrdersFragment");
    }
}
