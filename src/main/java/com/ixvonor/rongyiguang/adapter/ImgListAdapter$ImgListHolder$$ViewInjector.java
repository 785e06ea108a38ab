package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

// ButterKnife finds this class by the holder's class name plus "$$ViewInjector".
public class ImgListAdapter$ImgListHolder$$ViewInjector<T extends ImgListAdapter.ImgListHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so inject fails on a layout without iv_img or tv_index. The image
    // view also gets the listener that opens the preview.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgId' and method 'onPreview'");
    target.imgId = finder.castView(view, R.id.iv_img, "field 'mImgId'");
    view.setOnClickListener(new ImgListHolderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
  }

  /** Reset all the bindings on the target object. */
  @Override public void reset(T target) {
    target.imgId = null;
    target.tvIndex = null;
  }
}
