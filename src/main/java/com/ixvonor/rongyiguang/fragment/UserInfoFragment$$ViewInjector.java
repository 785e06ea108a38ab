/*
 * Binds UserInfoFragment's annotated fields and click handlers to views found under a source root.
 * inject looks up each id, casts and stores five views on the target, and attaches click listeners
 * that call back into the fragment. reset clears those fields when the view goes away.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.UserInfoFragment> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here, with
   * the quoted field or method name in the message, rather than leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.UserInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_info_name, "field 'mTvUserInfoName'");
    target.mTvUserInfoName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead'");
    target.mIvUserHead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bind_phone_number, "field 'mTvBindPhoneNumber'");
    target.mTvBindPhoneNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_set_pwd, "field 'mTvSetPwd' and method 'setPwd'");
    target.mTvSetPwd = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.setPwd();
        }
      });
    // change_password is both stored and clickable. It shares userInfoClick with the two layouts
    // below, which receives the clicked view so the fragment can branch on its id.
    view = finder.findRequiredView(source, R.id.change_password, "field 'mChangePassword' and method 'userInfoClick'");
    target.mChangePassword = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.userInfoClick(p0);
        }
      });
    // These layouts get listeners only and no field on the target, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'userInfoClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.userInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_name_layout, "method 'userInfoClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.userInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_bind_phone, "method 'onBindPhoneNumber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onBindPhoneNumber();
        }
      });
  }

  /**
   * Only the five fields are nulled; listeners set in inject stay attached to their views.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.UserInfoFragment target) {
    target.mTvUserInfoName = null;
    target.mIvUserHead = null;
    target.mTvBindPhoneNumber = null;
    target.mTvSetPwd = null;
    target.mChangePassword = null;
  }
}
