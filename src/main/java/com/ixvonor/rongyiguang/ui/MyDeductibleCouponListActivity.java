/*
 * Lists the user's deductible coupons on two tabbed pages, usable first and invalid second, with
 * titles from a string array. onCreate injects the views and fills the fragment list; initViews
 * then attaches that list through a MallDetailPagerAdapter and links the tab strip. Pages load
 * through lazyLoad, once for the current page after a short delay and again whenever another tab
 * is selected. A menu action opens a help page in WebDetailActivity.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.deductibleCoupon.InvalidDeductibleCouponFragment;
import com.ixvonor.rongyiguang.fragment.deductibleCoupon.UsableDeductibleCouponFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyDeductibleCouponListActivity extends BaseActionBarActivity {

	public MallDetailPagerAdapter adapter;

	PagerSlidingTabStrip tabs;

	CustomViewPager viewPager;
	ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();

	int currentPage = 0;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_mall_detail_layer);
		ButterKnife.inject(this);

		// initFragments must run first, because initViews hands mFragments to the adapter and the
		// page listener indexes into it.
		initFragments();
		initViews();
	}

	private void initFragments() {
		mFragments.clear();
		mFragments.add(UsableDeductibleCouponFragment.newInstance());
		mFragments.add(InvalidDeductibleCouponFragment.newInstance());
	}

	private void initViews() {
		String[] couponFragmentTitle = getResources().getStringArray(R.array.deductible_coupon_title);
		adapter = new MallDetailPagerAdapter(getSupportFragmentManager(), couponFragmentTitle, mFragments);
		// With two pages, a limit of 1 still keeps the other page alive beside the visible one.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(adapter);
		viewPager.setScrollable(true);
		tabs.setTypeface(Typeface.DEFAULT, 0);
		tabs.setTextColorStateListResource(R.color.selector_light_brown);
		tabs.setShouldExpand(true);
		tabs.setViewPager(viewPager);
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				// Only a change of page triggers lazyLoad of the newly selected fragment.
				if (currentPage != position) {
					currentPage = position;
					(mFragments.get(position)).lazyLoad();
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		// The Handler is tied to the main thread's looper, so after 200 ms the page then recorded
		// in currentPage is loaded on the UI thread. That is page 0 unless the user has already
		// switched tabs.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				(mFragments.get(currentPage)).lazyLoad();
			}
		}, 200);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
		getMenuInflater().inflate(R.menu.deductible_coupon_activity_menu,
				menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_view_solution:
				Intent intent = new Intent(this, WebDetailActivity.class);

				intent.putExtra("url", "http://h5.m.shop.example/faq/detail.html?id=43&title=%E6%9F%A5%E7%9C%8B%E8%A7%A3%E5%86%B3%E6%96%B9%E6%A1%88&ram=0.5496211466379464");
				startActivity(intent);
				break;
		}
		// After the web page starts, the item still falls through to the base handler, whose
		// result is returned.
		return super.onOptionsItemSelected(item);
	}

}
