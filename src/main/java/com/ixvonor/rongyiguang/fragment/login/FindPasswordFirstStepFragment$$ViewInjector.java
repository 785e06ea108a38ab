/*
 * Binds the phone input and the find button of FindPasswordFirstStepFragment, and wires the
 * button's click to onFindClicked. Both views are required, so inject fails if either id is
 * missing from the layout. reset clears the two fields, but the click listener stays on the button
 * view.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class FindPasswordFirstStepFragment$$ViewInjector<T extends FindPasswordFirstStepFragment> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mMetPhoneNumber'"), R.id.et_phone, "field 'mMetPhoneNumber'");
    target.phoneEditText = (com.rengwuxian.materialedittext.MaterialEditText) (view);
    view = (View) finder.findRequiredView(source, R.id.bt_find, "field 'mBtFind' and method 'sendCheckPhoneNumber'");
    target.findButton = (android.widget.Button) finder.castView(view, R.id.bt_find, "field 'mBtFind'");
    // ButterKnife's debouncing listener ignores clicks that come too soon after a handled one, so
    // a quick double tap does not send two requests.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View v
          ) {
            target.onFindClicked();
          }
        });
  }

  @Override
  public void reset(T target) {
    target.phoneEditText = null;
    target.findButton = null;
  }
}
