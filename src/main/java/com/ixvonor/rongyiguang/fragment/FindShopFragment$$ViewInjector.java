/*
 * Binds the views of the find-shop layout to the fields of a FindShopFragment and attaches click
 * listeners that call the fragment's handler methods. inject looks up each id in the given source
 * and casts it to the field's type. reset clears those fields when the fragment's view is torn
 * down.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class FindShopFragment$$ViewInjector implements ButterKnife.Injector<FindShopFragment> {
  @Override public void inject(ButterKnife.Finder finder, final FindShopFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, so every id listed here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.slider, "field 'mSlider'");
    target.mSlider = (SliderLayout) view;
    view = finder.findRequiredView(source, R.id.gv_bottom, "field 'mGvBottom'");
    target.mGvBottom = (FullyExpandedGridView) view;
    view = finder.findRequiredView(source, R.id.ll_near_mall, "field 'mLlNearMall'");
    target.mLlNearMall = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_refresh_location, "field 'mTvRefreshLocation' and method 'onRefreshLocation'");
    target.mTvRefreshLocation = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRefreshLocation();
        }
      });
    // The district grid is bound as a field only and gets no click listener here; the fragment
    // sets its item listener itself.
    target.mGvDistrict = (FullyExpandedGridView) finder.findRequiredView(source, R.id.gv_district, "field 'mGvDistrict'");
    // Two separate views, this one and ll_near_district below, are wired to the same
    // onDistanceSearch handler.
    view = finder.findRequiredView(source, R.id.tv_district_more, "method 'onDistanceSearch'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onDistanceSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_near_district, "method 'onDistanceSearch'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onDistanceSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onMore'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMore();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the old views, which are dropped
   * along with the destroyed view hierarchy.
   */
  @Override public void reset(FindShopFragment target) {
    target.mSlider = null;
    target.mGvBottom = null;
    target.mLlNearMall = null;
    target.mTvAddress = null;
    target.mTvRefreshLocation = null;
    target.mGvDistrict = null;
  }
}
