/*
 * Binds HomePagerActivity's bottom buttons, footer layout and pager to their layout ids, and wires
 * four button clicks to the activity's page-switch methods. inject must run after the content view
 * is set, because every view is required. reset clears the same seven fields that inject fills.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.HomeBottomView;

public class HomePagerActivity$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.ui.HomePagerActivity> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.ui.HomePagerActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing from
    // source. The listener closes over the final target, so a tap calls changeHomePage on that
    // activity instance.
    view = finder.findRequiredView(source, R.id.btn_home, "field 'mBtnHome' and method 'changeHomePage'");
    target.mBtnHome = (HomeBottomView) view;
      view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              target.changeHomePage();
          }
      });
    view = finder.findRequiredView(source, R.id.btn_classify, "field 'mBtnClassify' and method 'changeClassifyPage'");
    target.mBtnClassify = (HomeBottomView) view;
      view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              target.changeClassifyPage();
          }
      });
    view = finder.findRequiredView(source, R.id.btn_sale, "field 'mBtnSale' and method 'changeSalePage'");
    target.mBtnSale = (HomeBottomView) view;
      view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              target.changeSalePage();
          }
      });
    view = finder.findRequiredView(source, R.id.btn_profile, "field 'mBtnProfile' and method 'changeProfilePage'");
    target.mBtnProfile = (HomeBottomView) view;
      view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              target.changeProfilePage();
          }
      });
    // The more button, footer and pager are only assigned here. No click handler is attached to
    // them.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'mBtnMore'");
    target.mBtnMore = (HomeBottomView) view;
    view = finder.findRequiredView(source, R.id.ll_home_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) view;
  }

  /**
   * Nulls every field that inject set, so the activity stops referring to its views after
   * teardown.
   */
  @Override public void reset(com.ixvonor.rongyiguang.ui.HomePagerActivity target) {
    target.mBtnHome = null;
    target.mBtnClassify = null;
    target.mBtnSale = null;
    target.mBtnProfile = null;
    target.mBtnMore = null;
    target.mLlBottom = null;
    target.mViewPager = null;
  }
}
