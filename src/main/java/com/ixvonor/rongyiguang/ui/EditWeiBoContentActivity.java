/*
 * Hosts the Weibo text editor with the ShareParam stored under "data"; the extras class loader is
 * set first so that the parcel can be rebuilt as that class.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.shop.EditWeiBoContentFragment;
import com.ixvonor.rongyiguang.param.ShareParam;

/**
 * Edits the text of a Weibo share.
 */
public class EditWeiBoContentActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        getIntent().setExtrasClassLoader(ShareParam.class.getClassLoader());
        return EditWeiBoContentFragment.newInstance((ShareParam) getIntent().getParcelableExtra("data"));
    }
}
