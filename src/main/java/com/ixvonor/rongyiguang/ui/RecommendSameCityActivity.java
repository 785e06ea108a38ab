/*
 * Uses "title" as the screen title only when it is non-empty, then opens the same-city fragment
 * with the "id" extra and the ClickLog read from "logs". Either one is null when the caller left
 * it out.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.fragment.recommend.RecommendSameCityFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * One same-city activity.
 */
public class RecommendSameCityActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        return RecommendSameCityFragment.newInstance(getIntent().getStringExtra("id"), (ClickLog) getIntent().getParcelableExtra("logs"));
    }
}
