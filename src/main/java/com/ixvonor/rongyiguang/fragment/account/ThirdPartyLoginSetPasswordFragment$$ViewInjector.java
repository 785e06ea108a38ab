/*
 * Binds the fragment's views. inject looks up the input field and the confirm button in the
 * source, stores the field on the target and attaches the click forwarder to the button; reset
 * clears the field reference again.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;

public class ThirdPartyLoginSetPasswordFragment$$ViewInjector<T extends ThirdPartyLoginSetPasswordFragment> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // findRequiredView fails when an id is missing from the source, so the layout must contain
        // both ids.
        target.userNameInput = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.metUserNameInput, "field 'mMetUserNameInput'"), R.id.metUserNameInput, "field 'mMetUserNameInput'");
        ((View) finder.findRequiredView(source, R.id.btnConfirm, "method 'setPassword'")).setOnClickListener(new ThirdPartyLoginSetPasswordFragment$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        // Only the field is cleared; the click listener stays on the button view.
        target.userNameInput = null;
    }
}
