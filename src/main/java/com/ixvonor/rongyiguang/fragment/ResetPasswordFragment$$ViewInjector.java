/*
 * Binds the reset-password fragment's views by id. inject looks up the two password labels and the
 * submit button in the source, stores them in the fragment's fields and routes button clicks to
 * resetPassword. reset nulls those fields again so the views are no longer held.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class ResetPasswordFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ResetPasswordFragment> {
    @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ResetPasswordFragment target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.fl_new_password, "field 'mFlNewPassword'");
        target.mFlNewPassword = (FloatLabel) view;
        view = finder.findRequiredView(source, R.id.fl_new_password_aging, "field 'mFlNewPasswordAging'");
        target.mFlNewPasswordAging = (FloatLabel) view;
        view = finder.findRequiredView(source, R.id.pb_set_new_password, "field 'mPbSetNewPassword' and method 'resetPassword'");
        target.mPbSetNewPassword = (ActionProcessButton) view;
        // The listener holds the final target, so every click calls resetPassword on the fragment
        // that was injected.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.resetPassword();
                    }
                });
    }

    /**
     * The fragment triggers this from onDestroyView through ButterKnife.reset, so it keeps no view
     * of a destroyed layout.
     */
    @Override public void reset(com.ixvonor.rongyiguang.fragment.ResetPasswordFragment target) {
        target.mFlNewPassword = null;
        target.mFlNewPasswordAging = null;
        target.mPbSetNewPassword = null;
    }
}
