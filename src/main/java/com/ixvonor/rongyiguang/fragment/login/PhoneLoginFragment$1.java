/*
 * Clickable span over the user agreement part of the login screen's agreement text. It is drawn in
 * the accent red with an underline. A click opens WebDetailActivity on a fixed agreement page,
 * titled with the localized agreement string.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;

class PhoneLoginFragment$1 extends ClickableSpan {
	final PhoneLoginFragment fragment;

	PhoneLoginFragment$1(PhoneLoginFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// super applies the default link look first, so the color and underline set after it take
		// effect.
		super.updateDrawState(ds);
		ds.setColor(fragment.getResources().getColor(R.color.accent_red));
		ds.setUnderlineText(true);
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(fragment.getActivity(), WebDetailActivity.class);
		intent.putExtra("url", "http://support.example/activity/static/faq/inner/agreement.html");
		intent.putExtra("title", fragment.getString(R.string.user_agreement));
		fragment.startActivity(intent);
	}
}
