/*
 * Binds ChangePasswordFragment's views from source. inject looks up the three password inputs and
 * the save button, casts each to its field type, and attaches the two click listeners. reset nulls
 * the view fields so the fragment stops holding them. The fragment's submit and setInputsEnabled
 * dereference these fields, so inject must run before either is called.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordFragment$$ViewInjector<T extends ChangePasswordFragment> implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.oldPasswordInput = ((MaterialEditText)finder.castView((View)finder.findRequiredView(source, 2131362224, "field 'mMetOldPassword'"), 2131362224, "field 'mMetOldPassword'"));
    target.newPasswordInput = ((MaterialEditText)finder.castView((View)finder.findRequiredView(source, 2131362225, "field 'mMetNewPassword'"), 2131362225, "field 'mMetNewPassword'"));
    target.confirmPasswordInput = ((MaterialEditText)finder.castView((View)finder.findRequiredView(source, 2131362226, "field 'mMetNewPasswordAging'"), 2131362226, "field 'mMetNewPasswordAging'"));
    // The save view is looked up once and used twice: as the saveButton field and as the view that
    // gets the submit click listener.
    View view = (View)finder.findRequiredView(source, 2131362228, "field 'mBtSave' and method 'changePassword'");
    target.saveButton = ((Button)finder.castView(view, 2131362228, "field 'mBtSave'"));
    view.setOnClickListener(new ChangePasswordFragment$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, 2131362227, "method 'findPassword'")).setOnClickListener(new ChangePasswordFragment$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target)
  {
    // Only the fields are cleared here; the click listeners attached in inject stay on their
    // views.
    target.oldPasswordInput = null;
    target.newPasswordInput = null;
    target.confirmPasswordInput = null;
    target.saveButton = null;
  }
}
