/*
 * Lists unpaid orders by reusing AllOrdersFragment with its own data helper swapped in. onCreate
 * builds a NoPayOrderDataHelper from the session id in preferences. That helper serves as both the
 * data helper and the cursor loader source, and getType reports 0. onEvent removes the given order
 * ids from it.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.ixvonor.rongyiguang.dao.datahelper.NoPayOrderDataHelper;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NotPayingOrdersFragment extends AllOrdersFragment {
    private NoPayOrderDataHelper noPayDataHelper;

    public static NotPayingOrdersFragment newInstance() {
        return new NotPayingOrdersFragment();
    }

    @Override
    public OrdersDataHelper getDataHelper() {
        return noPayDataHelper;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before onCreateLoader and onEvent run. onCreate comes before
        // onActivityCreated, so it is ready by the time loading starts.
        noPayDataHelper = new NoPayOrderDataHelper(getActivity(), SharedPreferencesHelper.getInstance().getString("jsessionid"));
    }

    @Override
    public void onEvent(ArrayList<String> ids) {
        // A null or empty id list is ignored rather than passed to deleteByIds.
        if (ids != null && ids.size() > 0) {
            noPayDataHelper.deleteByIds(ids);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the base call so the flag is already false while the base onActivityCreated
        // runs.
        autoLoad = false;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return noPayDataHelper.createLoader();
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
