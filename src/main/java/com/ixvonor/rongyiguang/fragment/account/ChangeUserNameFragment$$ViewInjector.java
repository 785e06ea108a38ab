/*
 * Binds ChangeUserNameFragment's nickname input and save button from source, casting each to its
 * field type, and attaches the submit click listener to the save view. reset nulls both fields.
 * The fragment's onViewCreated and setInputsEnabled dereference these fields, so binding must
 * happen first.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangeUserNameFragment$$ViewInjector<T extends ChangeUserNameFragment> implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.userNameInput = ((MaterialEditText)finder.castView((View)finder.findRequiredView(source, 2131362229, "field 'mMetUserNameInput'"), 2131362229, "field 'mMetUserNameInput'"));
    View view = (View)finder.findRequiredView(source, 2131362228, "field 'mBtSave' and method 'changeUserName'");
    target.saveButton = ((Button)finder.castView(view, 2131362228, "field 'mBtSave'"));
    view.setOnClickListener(new ChangeUserNameFragment$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.userNameInput = null;
    target.saveButton = null;
  }
}
