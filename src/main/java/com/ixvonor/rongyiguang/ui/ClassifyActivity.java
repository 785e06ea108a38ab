/*
 * Opens the category search screen: a ClassifyFragment under a fixed classify_search title, with
 * an up button and Umeng tracking between resume and pause.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.ClassifyFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class ClassifyActivity extends AbstractBaseActionBarActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 showUpActionBar();
		 // The title comes from a string resource, not from the intent.
		 setTitle(R.string.classify_search);
	}
	 
	@Override
	public Fragment getFragment() {
		 return ClassifyFragment.newInstance();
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
