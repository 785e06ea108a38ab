/*
 * Shows who signed up for a city activity by passing the intent's "id" extra to
 * CityActivitiesCustomerFragment, with an up button and Umeng page tracking.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.recommend.CityActivitiesCustomerFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 城市活动报名人员列表
 * 
 */
public class CityActivitiesCustomersActivity extends
		AbstractBaseActionBarActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showUpActionBar();
	}
	
	@Override
	public Fragment getFragment() {
		// With no "id" extra this is null and is passed to the fragment as is.
		String id =  getIntent().getStringExtra("id");
		return CityActivitiesCustomerFragment.newInstanceWithId(id);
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
