/*
 * Hosts a FindPasswordSecondStepFragment that gets the "phone" and "password" intent extras, shows
 * an up arrow, and reports resume and pause to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.FindPasswordSecondStepFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class RegisterSecondStepActivity extends BaseActionBarActivity {
	private String mPhoneNumber;
	private String mPassword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_base);
		// Must run before the fragment is built, because newInstance reads both fields.
		setUpData();
		// Only on first creation: after recreation the fragment manager restores the earlier
		// fragment, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, FindPasswordSecondStepFragment.newInstance(mPhoneNumber, mPassword)).commit();
		}
		LogUtil.i(TAG, "onCreate --> ");
		showUpActionBar();
	}

	private void setUpData() {
		mPhoneNumber = getIntent().getStringExtra("phone");
		mPassword = getIntent().getStringExtra("password");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.i(TAG, "onResume --> ");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i(TAG, "onPause --> ");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		LogUtil.i(TAG, "onDestroy --> ");
		super.onDestroy();
	}

}
