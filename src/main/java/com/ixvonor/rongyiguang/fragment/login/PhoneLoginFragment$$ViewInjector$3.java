/*
 * Click handler that the view injector attaches to the voice code text. A debounced click calls
 * requestVoiceCode, which asks for the code by voice instead of SMS.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneLoginFragment$$ViewInjector$3 extends DebouncingOnClickListener {
	final PhoneLoginFragment$$ViewInjector injector;
	final PhoneLoginFragment fragment;

	PhoneLoginFragment$$ViewInjector$3(PhoneLoginFragment$$ViewInjector injector, PhoneLoginFragment fragment) {
		super();
		this.injector = injector;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.requestVoiceCode();
	}
}
