/*
 * Binds the lv_list view to AllSameShopsFragment.mLvList as a PageListView through
 * findRequiredView, and reset nulls it again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

public class AllSameShopsFragment$$ViewInjector implements ButterKnife.Injector<AllSameShopsFragment> {

	@Override public void inject(ButterKnife.Finder finder, AllSameShopsFragment target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
		target.mLvList = (PageListView)view;
	}

	@Override public void reset(AllSameShopsFragment target)
	{
		target.mLvList = null;
	}
}
