/*
 * Shows the card for the id in the "id" extra, handing null to the fragment when the caller sets
 * none.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.guide.ShopGuideInfoFragment;

/**
 * A shopping guide's card.
 */
public class ShopGuideInfoActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ShopGuideInfoFragment.newInstance(getIntent().getStringExtra("id"));
    }
}
