/*
 * Fills the carousel header holder's pager, indicator and picture frame fields from its layout by
 * resource id, failing if any id is absent. reset sets all three back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public  class CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder$$ViewInjector<T extends CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder>  implements ButterKnife.Injector<T>  {

	@Override
	public void inject(final ButterKnife.Finder finder,final T holder, Object source) {
		View view;
		 // The holder's constructor configures the pager right after ButterKnife.inject, so these
		 // lookups must succeed before it runs.
		 view = finder.findRequiredView(source, R.id.homeViewPager, "field 'mViewPager'");
		holder.viewPager = finder.castView(view, R.id.homeViewPager, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.homeIndicator, "field 'mCiImg'");
		holder.indicator = finder.castView(view, R.id.homeIndicator, "field 'mCiImg'");
		view = finder.findRequiredView(source, R.id.fl_home_picture, "field 'mFlPicture'");
		holder.flPicture = finder.castView(view, R.id.fl_home_picture, "field 'mFlPicture'");
	}

	@Override
	public void reset(T holder) {
		holder.viewPager = null;
		holder.indicator = null;
		holder.flPicture=null;
	}


}
