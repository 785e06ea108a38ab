/*
 * Forwards image clicks to the holder's openPreview, and DebouncingOnClickListener drops repeat
 * clicks that come in before it re-enables itself.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgListHolderClickListener extends DebouncingOnClickListener {
  final ImgListAdapter$ImgListHolder$$ViewInjector injector;
  final ImgListAdapter.ImgListHolder holder;

  ImgListHolderClickListener(ImgListAdapter$ImgListHolder$$ViewInjector injector, ImgListAdapter.ImgListHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
      holder.openPreview();
  }
}
