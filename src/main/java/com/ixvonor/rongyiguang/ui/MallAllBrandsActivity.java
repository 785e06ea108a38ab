/*
 * Hosts a mall's brand list, passing the floors list, the chosen "floorId" and "mall_id", with
 * null as the third argument; a non-empty "title" extra becomes the screen title.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.fragment.mall.MallAllBrandsFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

/**
 * All brands of a mall floor.
 */
public class MallAllBrandsActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // The class loader has to be set before the list is read so the Filter parcels can be
        // rebuilt.
        getIntent().setExtrasClassLoader(Filter.class.getClassLoader());
        ArrayList<Filter> floors = getIntent().getParcelableArrayListExtra("data");
        return MallAllBrandsFragment.newInstance(floors, getIntent().getStringExtra("floorId"), null, getIntent().getStringExtra("mall_id"));
    }
}
