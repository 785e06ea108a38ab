/*
 * Uses a non-empty "title" extra as the screen title, then lists the notices for the shop id in
 * "id". It also hands over the ShopDetail parcel from "data", which is null when absent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ShopDetail;
import com.ixvonor.rongyiguang.fragment.shop.ShopNoticeListFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Notices of one shop.
 */
public class ShopNoticeListActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        return ShopNoticeListFragment.newInstance(getIntent().getStringExtra("id"), (ShopDetail) getIntent().getParcelableExtra("data"));
    }
}
