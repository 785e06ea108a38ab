/*
 * ButterKnife injector for ShopGuideInfoFragment: inject binds the logo, name, shop name and
 * confirm button views by id into the target's fields, failing if any view is missing, and
 * connects the button to submitGuideInfo; reset nulls the four fields.
 */
package com.ixvonor.rongyiguang.fragment.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class ShopGuideInfoFragment$$ViewInjector<T extends ShopGuideInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCivLogo, "field 'mCivLogo'");
    target.avatarView = finder.castView(view, R.id.mCivLogo, "field 'mCivLogo'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvShopName, "field 'mTvShopName'");
    target.shopNameView = finder.castView(view, R.id.mTvShopName, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.mBtSure, "field 'mBtSure' and method 'onAddGuideInfo'");
    target.sureButton = finder.castView(view, R.id.mBtSure, "field 'mBtSure'");
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first one, so a quick double tap triggers submitGuideInfo only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.submitGuideInfo();
        }
      });
  }

  @Override public void reset(T target) {
    target.avatarView = null;
    target.nameView = null;
    target.shopNameView = null;
    target.sureButton = null;
  }
}
