/*
 * Binds ContactCustomerServiceFragment's three MaterialEditText fields, commit button and
 * container view from the source, and wires the commit button to onCommit. reset nulls every bound
 * field but leaves the click listener on the view.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class ContactCustomerServiceFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.more.ContactCustomerServiceFragment>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362261, "field 'mEtName'");
        target.nameEdit = finder.castView(view, 2131362261, "field 'mEtName'");
        view = finder.findRequiredView(source, 2131362262, "field 'mEtContact'");
        target.contactEdit = finder.castView(view, 2131362262, "field 'mEtContact'");
        view = finder.findRequiredView(source, 2131362260, "field 'mEtContent'");
        target.contentEdit = finder.castView(view, 2131362260, "field 'mEtContent'");
        view = finder.findRequiredView(source, 2131362263, "field 'mBtnCommit' and method 'onCommit'");
        target.commitButton = finder.castView(view, 2131362263, "field 'mBtnCommit'");
        // DebouncingOnClickListener swallows further clicks until the current one has been handled
        // on the main thread, so a double tap does not call onCommit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCommit();
            }
        });
        view = finder.findRequiredView(source, 2131362202, "field 'mContainer'");
        // Kept as a plain View because it only serves as the anchor for the phone-list popup.
        target.container = view;
    }

    @Override
    public void reset(T target) {
        target.nameEdit = null;
        target.contactEdit = null;
        target.contentEdit = null;
        target.commitButton = null;
        target.container = null;
    }
}
