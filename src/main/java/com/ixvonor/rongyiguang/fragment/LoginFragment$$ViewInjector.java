/*
 * Binds LoginFragment's layout views to its fields and sends their clicks and check changes to its
 * handler methods. inject looks up each view by id in source through the finder, casts it to the
 * field's type, and attaches listeners that call back into target. reset clears the stored view
 * fields. LoginFragment calls inject after inflating its layout and calls reset in onDestroyView,
 * so the fields are non-null only between those two calls.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class LoginFragment$$ViewInjector implements ButterKnife.Injector<LoginFragment> {
  @Override public void inject(ButterKnife.Finder finder, final LoginFragment target, Object source) {
    View view;
    // If no view with this id exists in source, findRequiredView fails, and the description string
    // names the field or method that needed it.
    view = finder.findRequiredView(source, R.id.fl_account, "field 'mFlAccount'");
    target.mFlAccount = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.fl_password, "field 'mFlPassword'");
    target.mFlPassword = (FloatLabel) view;
    // One lookup serves two purposes here: pb_login is kept as mPbLogin and is also wired to
    // onLogin.
    view = finder.findRequiredView(source, R.id.pb_login, "field 'mPbLogin' and method 'onLogin'");
    target.mPbLogin = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.remember_psd, "field 'mRememberPsd' and method 'onCheckRememberPsd'");
    target.mRememberPsd = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onCheckRememberPsd(isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_third_party_login, "field 'mLayoutThirdPartyLogin'");
    target.mLayoutThirdPartyLogin = (LinearLayout) view;
    // The views from here on are looked up only to attach click handlers. No field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onRegister();
        }
      });
    view = finder.findRequiredView(source, R.id.login_forget_psd, "method 'onForgotPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onForgotPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_weibo, "method 'weiboAuthLogin'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.weiboAuthLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qq, "method 'qqAuthLogin'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.qqAuthLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wechat, "method 'onWechatLogin'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onWechatLogin();
        }
      });
  }

  /**
   * Only the five fields assigned in inject are nulled. The listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(LoginFragment target) {
    target.mFlAccount = null;
    target.mFlPassword = null;
    target.mPbLogin = null;
    target.mRememberPsd = null;
    target.mLayoutThirdPartyLogin = null;
  }
}
