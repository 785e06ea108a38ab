/*
 * Click listener for the find-password view. Each click that passes the debouncing base class
 * calls target.openFindPassword(), which opens the first find-password step.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final ChangePasswordFragment$$ViewInjector injector;
  final ChangePasswordFragment target;

  ChangePasswordFragment$$ViewInjector$2(ChangePasswordFragment$$ViewInjector injector, ChangePasswordFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.openFindPassword();
  }
}
