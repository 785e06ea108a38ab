/*
 * Binds the phone login layout's views to the fragment's fields and wires four of them to click
 * handlers. inject looks up each view by resource id in source, casts it to the field's type and
 * stores it on target. The auth code button, login button, voice code text and bar code image also
 * get the handler classes PhoneLoginFragment$$ViewInjector$1 to $4. reset clears the same fields
 * again, so the fragment holds no views once it is reset.
 */
package com.ixvonor.rongyiguang.fragment.login;

import butterknife.ButterKnife;

public class PhoneLoginFragment$$ViewInjector<T extends PhoneLoginFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		android.view.View view1 = (android.view.View) finder.findRequiredView(source, 2131362333, "field 'mMetAccount'");
		target.accountEditText = (com.rengwuxian.materialedittext.MaterialEditText) finder.castView(view1, 2131362333, "field 'mMetAccount'");
		view1 = (android.view.View) finder.findRequiredView(source, 2131362190, "field 'mMetAuthCode'");
		target.authCodeEditText = (com.rengwuxian.materialedittext.MaterialEditText) finder.castView(view1, 2131362190, "field 'mMetAuthCode'");
		view1 = (android.view.View) finder.findRequiredView(source, 2131362397, "field 'mBtnGetAuthCode' and method 'onGetAuthCode'");
		target.authCodeButton = (android.widget.TextView) finder.castView(view1, 2131362397, "field 'mBtnGetAuthCode'");
		// Clicks on this view reach requestSmsCode through PhoneLoginFragment$$ViewInjector$1.
		view1.setOnClickListener(new PhoneLoginFragment$$ViewInjector$1(this, target));
		view1 = (android.view.View) finder.findRequiredView(source, 2131362335, "field 'mBtLogin' and method 'onQuickLogin'");
		target.loginButton = (android.widget.Button) finder.castView(view1, 2131362335, "field 'mBtLogin'");
		view1.setOnClickListener(new PhoneLoginFragment$$ViewInjector$2(this, target));
		view1 = (android.view.View) finder.findRequiredView(source, 2131362401, "field 'mTvUserAgreement'");
		target.agreementText = (android.widget.TextView) finder.castView(view1, 2131362401, "field 'mTvUserAgreement'");
		view1 = (android.view.View) finder.findRequiredView(source, 2131362398, "field 'mMetInvitationCode'");
		target.invitationEditText = (com.rengwuxian.materialedittext.MaterialEditText) finder.castView(view1, 2131362398, "field 'mMetInvitationCode'");
		view1 = (android.view.View) finder.findRequiredView(source, 2131362400, "field 'mTvVoiceCode' and method 'callPhone'");
		target.voiceCodeText = (android.widget.TextView) finder.castView(view1, 2131362400, "field 'mTvVoiceCode'");
		view1.setOnClickListener(new PhoneLoginFragment$$ViewInjector$3(this, target));
		view1 = (android.view.View) finder.findRequiredView(source, 2131362399, "field 'mImgBarCode' and method 'scanCode'");
		target.barCodeImage = (android.widget.ImageView) finder.castView(view1, 2131362399, "field 'mImgBarCode'");
		view1.setOnClickListener(new PhoneLoginFragment$$ViewInjector$4(this, target));
	}
	@Override
	public void reset(T target) {
		target.accountEditText = null;
		target.authCodeEditText = null;
		target.authCodeButton = null;
		target.loginButton = null;
		target.agreementText = null;
		target.invitationEditText = null;
		target.voiceCodeText = null;
		target.barCodeImage = null;
	}
}
