/*
 * Hosts a ShopMallFragment listing the shops of the brand whose id comes in the launching intent,
 * with an up button and Umeng session tracking.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.ShopMallFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class BrandCityShopListActivity extends AbstractBaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showUpActionBar();
	}

	@Override
	public Fragment getFragment() {
		String brandId = getIntent().getStringExtra("brandId");
		Bundle bundle = new Bundle();
		// Fixed defaults for the list: refresh on load, sort by distance at sort index 1, and all
		// zones.
		bundle.putBoolean("isNeedRefresh", true);
		bundle.putString("brandId", brandId);
		bundle.putString("sortId", "distance");
		bundle.putString("zoneCode", "all");
		bundle.putInt("sortIndex", 1);
		return ShopMallFragment.newInstance(bundle);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.d(TAG, "-->onResume");
		// Umeng needs the onResume and onPause calls paired to measure time on this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.d(TAG, "-->onPause");
		MobclickAgent.onPause(this);
	}
}
