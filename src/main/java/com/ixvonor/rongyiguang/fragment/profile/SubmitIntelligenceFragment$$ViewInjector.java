/*
 * Binds the submit form. inject finds the contact field, the content field and the submit button
 * by id and casts each one to its field type. It hooks the button to onSubmit through a debouncing
 * listener. findRequiredView fails and names the field if a view is missing. reset nulls all three
 * fields.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class SubmitIntelligenceFragment$$ViewInjector<T extends SubmitIntelligenceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362288, "field 'mMetContact'");
    target.mMetContact = finder.castView(view, 2131362288, "field 'mMetContact'");
    view = finder.findRequiredView(source, 2131362289, "field 'mMetContent'");
    target.mMetContent = finder.castView(view, 2131362289, "field 'mMetContent'");
    view = finder.findRequiredView(source, 2131362290, "field 'mBtSubmit' and method 'onSubmit'");
    target.mBtSubmit = finder.castView(view, 2131362290, "field 'mBtSubmit'");
    view.setOnClickListener(new SubmitIntelligenceFragment$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.mMetContact = null;
    target.mMetContent = null;
    target.mBtSubmit = null;
  }
}
