/*
 * Connects the edit fragment to its layout. It looks up two required views by numeric id and
 * stores them in the fragment's content and button fields. It also routes a debounced click on the
 * button to the fragment's submit method.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class EditWeiBoContentFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.shop.EditWeiBoContentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, 2131362289, "field 'mMetContent'"), 2131362289, "field 'mMetContent'");
    target.contentInput = (com.rengwuxian.materialedittext.MaterialEditText) view;
    view = finder.findRequiredView(source, 2131362290, "field 'mBtSubmit' and method 'onSubmit'");
    target.submitButton = finder.castView(view, 2131362290, "field 'mBtSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Clears both view fields so the fragment keeps no references to a layout that is being torn
   * down.
   */
  @Override public void reset(T target) {
    target.contentInput = null;
    target.submitButton = null;
  }
}
