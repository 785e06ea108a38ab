/*
 * Connects HomeActivity's five bottom-bar buttons, its fragment container and its bottom layout to
 * views found in the given source, and makes each button's click call the matching page-switch
 * method on the activity. inject looks up each required view by id, casts it to the field's type
 * and, for the buttons, attaches a listener that calls back into the target. reset nulls the same
 * seven fields. ButterKnife.inject in onCreate runs inject, and ButterKnife.reset in onDestroy
 * runs reset.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.HomeBottomView;

public class HomeActivity$$ViewInjector implements ButterKnife.Injector<HomeActivity> {
  @Override public void inject(ButterKnife.Finder finder, final HomeActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method in this string when the
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.btn_home, "field 'mBtnHome' and method 'changeHomePage'");
    // The cast throws if the layout's view under this id is not a HomeBottomView.
    target.mBtnHome = (HomeBottomView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // The listener holds the final target, so it calls back into the same activity instance
        // that was injected.
        @Override
        public void onClick(
          View p0
        ) {
          target.changeHomePage();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_classify, "field 'mBtnClassify' and method 'changeClassifyPage'");
    target.mBtnClassify = (HomeBottomView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.changeClassifyPage();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sale, "field 'mBtnSale' and method 'changeSalePage'");
    target.mBtnSale = (HomeBottomView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.changeSalePage();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_profile, "field 'mBtnProfile' and method 'changeProfilePage'");
    target.mBtnProfile = (HomeBottomView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.changeProfilePage();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'changeMorePage'");
    target.mBtnMore = (HomeBottomView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.changeMorePage();
        }
      });
    // The container and the bottom layout are only stored, with no click handlers.
    view = finder.findRequiredView(source, R.id.fragment, "field 'mFrameLayout'");
    target.mFrameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_home_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) view;
  }
  /**
   * Only the fields are cleared; listeners already set on the views stay attached.
   */
  @Override public void reset(HomeActivity target) {
    target.mBtnHome = null;
    target.mBtnClassify = null;
    target.mBtnSale = null;
    target.mBtnProfile = null;
    target.mBtnMore = null;
    target.mFrameLayout = null;
    target.mLlBottom = null;
  }
}
