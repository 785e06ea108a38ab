/*
 * Forwards each debounced click on its view to LoginFragment.onRegisterClick. The view is attached
 * in the injector, and the injector reference is stored but never read here.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewInjector$2 extends DebouncingOnClickListener {
	final LoginFragment$$ViewInjector injector;
	final LoginFragment target;

	LoginFragment$$ViewInjector$2 (LoginFragment$$ViewInjector injector, LoginFragment target) {
		this.injector = injector;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.onRegisterClick();
	}
}
