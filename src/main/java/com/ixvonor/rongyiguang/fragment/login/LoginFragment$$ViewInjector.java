/*
 * Binds a LoginFragment to its inflated layout. inject looks up each view by id through the
 * Finder, casts it and stores it in the four fields the fragment reads. It then attaches six
 * debounced click listeners, one per handler method. reset nulls only those four fields.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
	public LoginFragment$$ViewInjector() {
	}

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails when the id is missing instead of returning null, and castView
		// fails when the widget has the wrong class; the quoted text names the member in that
		// failure message.
		View view = (View)finder.findRequiredView(source, 2131362333, "field \'mMetAccount\'");
		target.accountEditText = (MaterialEditText)finder.castView(view, 2131362333, "field \'mMetAccount\'");
		view = (View)finder.findRequiredView(source, 2131362334, "field \'mMetPassword\'");
		target.passwordEditText = (MaterialEditText)finder.castView(view, 2131362334, "field \'mMetPassword\'");
		view = (View)finder.findRequiredView(source, 2131362335, "field \'mBtLogin\' and method \'onLogin\'");
		target.loginButton = (Button)finder.castView(view, 2131362335, "field \'mBtLogin\'");
		// The login button is both a field and a click source, so the same view that was just cast
		// also receives the listener.
		view.setOnClickListener(new LoginFragment$$ViewInjector$1(this, target));
		view = (View)finder.findRequiredView(source, 2131362338, "field \'mLayoutThirdPartyLogin\'");
		target.thirdPartyLoginLayout = (LinearLayout)finder.castView(view, 2131362338, "field \'mLayoutThirdPartyLogin\'");
		((View)finder.findRequiredView(source, 2131362336, "method \'onRegister\'")).setOnClickListener(new LoginFragment$$ViewInjector$2(this, target));
		((View)finder.findRequiredView(source, 2131362337, "method \'onForgotPassword\'")).setOnClickListener(new LoginFragment$$ViewInjector$3(this, target));
		((View)finder.findRequiredView(source, 2131362339, "method \'qqAuthLogin\'")).setOnClickListener(new LoginFragment$$ViewInjector$4(this, target));
		((View)finder.findRequiredView(source, 2131362340, "method \'weiboAuthLogin\'")).setOnClickListener(new LoginFragment$$ViewInjector$5(this, target));
		((View)finder.findRequiredView(source, 2131362341, "method \'onWechatLogin\'")).setOnClickListener(new LoginFragment$$ViewInjector$6(this, target));
	}

	@Override
	public void reset(T target) {
		// Only the field bindings are cleared; the listeners set in inject keep their reference to
		// target.
		target.accountEditText = null;
		target.passwordEditText = null;
		target.loginButton = null;
		target.thirdPartyLoginLayout = null;
	}
}
