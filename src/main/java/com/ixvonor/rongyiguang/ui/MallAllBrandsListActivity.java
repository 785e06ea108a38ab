/*
 * Lists every brand of a mall, filtered by floor and category. It reads the floor id, mall id,
 * category id and floor list from the intent, and puts an "all" choice at the top of the floor
 * list. It then hands these to MallAllBrandsListFragment. While the activity lives, a local
 * "updateBrandTitle" broadcast with a non-empty title replaces the screen title.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.fragment.MallAllBrandsListFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Description: 全部品牌首页列表
 */
public class MallAllBrandsListActivity extends BaseActionBarActivity{
	
	/**
	 * Replaced in setUpData by the intent's "data" list, which is null when that extra is absent.
	 */
	private ArrayList<Filter> mFloorListData = new ArrayList<Filter>();
	
	private String mFloorId;
	
	private String mMallCode;
	
	private String mClassifyId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.i(TAG, "onCreate -- > ");
		setContentView(R.layout.activity_fragment_base);
		// Must run before the fragment is built, since the fragment takes these fields as
		// arguments.
		setUpData();
		// On recreation the fragment manager restores the existing fragment, so adding only on
		// first creation avoids a duplicate.
		if (savedInstanceState == null) {  
            getSupportFragmentManager().beginTransaction()  
                    .add(R.id.container, MallAllBrandsListFragment.newInstance(mFloorListData,mFloorId,mClassifyId,mMallCode))  
                    .commit();  
        }  
		showUpActionBar();
		if(getIntent().hasExtra("title")){
			String title = getIntent().getStringExtra("title");
			if(StringHelper.isNotEmpty(title)){
				setTitle(title);
			}
		}
		LocalBroadcastManager
		.getInstance(this)
		.registerReceiver(updateTitleReceiver,
				new IntentFilter("com.rongyiguang.updateBrandTitle"));
	}
	
	private void setUpData(){
		if(getIntent().hasExtra("floorId")){
			mFloorId = getIntent().getStringExtra("floorId");
		}
		if(getIntent().hasExtra("mallId")){
			mMallCode = getIntent().getStringExtra("mallId");
		}
		if(getIntent().hasExtra("classifyId")){
			mClassifyId = getIntent().getStringExtra("classifyId");
		}
		// Floor filters come in as a Parcelable list; each field above stays null when its extra
		// is missing.
		mFloorListData = getIntent().getParcelableArrayListExtra("data");
		updateListData();
	}
	
	 private void updateListData(){
			// Adds an "all" entry at index 0 whose id is the mall code: floors [F1, F2] become
			// [All, F1, F2]. With no list, nothing is added.
			if(mFloorListData!=null){
				Filter filter = new Filter();
				filter.setId(mMallCode);
				filter.setName(getString(R.string.all));
				mFloorListData.add(0, filter);
			}
		}
	 
	/**
	 * 更新标题
	 */
	private BroadcastReceiver updateTitleReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			// Only a non-empty title from the matching action changes the title.
			if(intent !=null && intent.getAction().equals("com.rongyiguang.updateBrandTitle")){
				String title = intent.getStringExtra("title");
				if(StringHelper.isNotEmpty(title)){
					setTitle(title);
				}
			}
		}
	};
	  
	@Override
	protected void onResume() {
		LogUtil.i(TAG, "onResume -- > ");
		super.onResume();
		MobclickAgent.onResume(this);
	}
	 
	@Override
	protected void onPause() {
		LogUtil.i(TAG, "onPause -- > ");
		super.onPause();
		MobclickAgent.onPause(this);
	}
	 
	@Override
	protected void onDestroy() {
		// Unregistering here matches the registration in onCreate, so the receiver does not
		// outlive the activity.
		LocalBroadcastManager
		.getInstance(this)
		.unregisterReceiver(updateTitleReceiver);
		super.onDestroy();
	}
}
