/*
 * Shows one city activity's details through CityActivitiesDetailFragment, built from the intent's
 * id, picture url and share url. The intent's title replaces the action bar title when present,
 * and Umeng tracks the page between resume and pause.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.CityActivitiesDetailFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class CityActivitiesDetailActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showUpActionBar();
        String title = getIntent().getStringExtra("title");
        // An absent or empty title keeps the default action bar title.
        if(StringHelper.isNotEmpty(title)){
			mActionBar.setTitle(title);
		}
    }

    @Override
    public Fragment getFragment() {
        String id = getIntent().getStringExtra("id");
        // The "url" extra is the picture address, passed to the fragment separately from the share
        // link.
        String picUrl = getIntent().getStringExtra("url");
        String shareUrl = getIntent().getStringExtra("shareUrl");
        return CityActivitiesDetailFragment.newInstance(id, picUrl, shareUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPause(this);
    }
}
