/*
 * Binds UserInfoFragment's views and click handlers: inject looks up each required view in source
 * by its numeric id, stores five of them in the target's fields, and attaches click listeners that
 * forward to six target methods. reset clears those five fields again.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;

public class UserInfoFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.account.UserInfoFragment> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with the given description if source lacks the id, so the
   * layout must contain all eight views. castView checks the widget type before the value is
   * assigned to a field.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131362433, "field 'mTvUserInfoName'");
    target.userNameText = (android.widget.TextView) finder.castView(view, 2131362433, "field 'mTvUserInfoName'");
    view = (View) finder.findRequiredView(source, 2131361946, "field 'mIvUserHead' and method 'setUserHead'");
    target.userHeadView = (de.hdodenhof.circleimageview.CircleImageView) finder.castView(view, 2131361946, "field 'mIvUserHead'");
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not run onHeadClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHeadClick();
        }
      });
    view = (View) finder.findRequiredView(source, 2131362436, "field 'mTvBindPhoneNumber'");
    target.bindPhoneText = (android.widget.TextView) finder.castView(view, 2131362436, "field 'mTvBindPhoneNumber'");
    view = (View) finder.findRequiredView(source, 2131362441, "field 'LayoutTvSetPwd' and method 'setPwd'");
    target.setPwdLayout = (android.widget.RelativeLayout) finder.castView(view, 2131362441, "field 'LayoutTvSetPwd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSetPassword();
        }
      });
    view = (View) finder.findRequiredView(source, 2131362439, "field 'LayoutChangePassword' and method 'changeUserPWD'");
    target.changePasswordLayout = (android.widget.RelativeLayout) finder.castView(view, 2131362439, "field 'LayoutChangePassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openChangePassword();
        }
      });
    // This view and the next two are looked up only so that click handlers can be attached. No
    // target field keeps them, so reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, 2131362431, "method 'setUserName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openChangeUserName();
        }
      });
    view = (View) finder.findRequiredView(source, 2131362434, "method 'onBindPhoneNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openBindPhone();
        }
      });
    view = (View) finder.findRequiredView(source, 2131362437, "method 'onManageAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openManageAddress();
        }
      });
  }

  /**
   * Nulls only the five fields set in inject, so the fragment stops holding those views. The
   * listeners attached to the views are not removed here.
   */
  @Override public void reset(T target) {
    target.userNameText = null;
    target.userHeadView = null;
    target.bindPhoneText = null;
    target.setPwdLayout = null;
    target.changePasswordLayout = null;
  }
}
