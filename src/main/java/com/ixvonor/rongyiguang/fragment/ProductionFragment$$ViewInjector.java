/*
 * Binds ProductionFragment's image slider, name, description and shop-link views, plus the comment
 * list, from the inflated layout. Clicks on the shop link are routed to onShowShop. The fragment
 * calls inject after inflating its page and reset from onDestroyView.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomListView;

public class ProductionFragment$$ViewInjector implements ButterKnife.Injector<ProductionFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ProductionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'mSlider'");
    target.mSlider = (SliderLayout) view;
    view = finder.findRequiredView(source, R.id.tv_production_name, "field 'mTvProductionName'");
    target.mTvProductionName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_production_info, "field 'mTvProductionInfo'");
    target.mTvProductionInfo = (TextView) view;
    // Only the shop link gets a listener; the other four views are bound without click handling.
    view = finder.findRequiredView(source, R.id.tv_shop_mall, "field 'mTvShopMall' and method 'onShowShop'");
    target.mTvShopMall = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onShowShop();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = (CustomListView) view;
  }

  /**
   * Nulls each of the five fields so no view outlives its hierarchy through the fragment.
   */
  @Override public void reset(ProductionFragment target) {
    target.mSlider = null;
    target.mTvProductionName = null;
    target.mTvProductionInfo = null;
    target.mTvShopMall = null;
    target.mCommentView = null;
  }
}
