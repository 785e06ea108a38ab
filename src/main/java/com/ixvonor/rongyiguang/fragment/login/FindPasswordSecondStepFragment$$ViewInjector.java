/*
 * Wires the second password-recovery step's layout into its fragment's fields and click handlers,
 * and clears those fields again. For each of four ids, inject finds the view in source, casts it
 * to the field's type and stores it on the target. The two buttons also get listeners that call
 * the fragment's checkAuthCode and getAuthCode, so those methods run only after inject.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the fragment's views and click handlers; looked up by ButterKnife through its class name.
 */
public class FindPasswordSecondStepFragment$$ViewInjector<T extends FindPasswordSecondStepFragment> implements Injector<T>{

    /**
     * findRequiredView fails when the id is missing from source, and the quoted text names the
     * field or method in that error.
     */
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View findRequiredView;

        findRequiredView = finder.findRequiredView(source, R.id.textview_tips, "field 'mTips'");
        target.tipsText = finder.castView(findRequiredView, R.id.textview_tips, "field 'mTips'");

        findRequiredView = finder.findRequiredView(source, R.id.met_auth_code, "field 'mMetAuthCode'");
        target.authCodeEditText = finder.castView(findRequiredView, R.id.met_auth_code, "field 'mMetAuthCode'");

        findRequiredView = finder.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'checkAuthCode'");
        target.completeButton = finder.castView(findRequiredView, R.id.bt_complete, "field 'mBtComplete'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on complete
        // sends a single check request.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.checkAuthCode();
            }
        });

        findRequiredView = finder.findRequiredView(source, R.id.bt_get_auth_code, "field 'mBtGetAuthCode' and method 'getAuthCode'");
        target.getAuthCodeButton = finder.castView(findRequiredView, R.id.bt_get_auth_code, "field 'mBtGetAuthCode'");
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.getAuthCode();
            }
        });

    }

    /**
     * Nulls the same four fields inject set, so the fragment keeps no views after they are gone;
     * keep both lists in step.
     */
    @Override
    public void reset(T target) {
        target.tipsText = null;
        target.authCodeEditText = null;
        target.completeButton = null;
        target.getAuthCodeButton = null;
    }

}
