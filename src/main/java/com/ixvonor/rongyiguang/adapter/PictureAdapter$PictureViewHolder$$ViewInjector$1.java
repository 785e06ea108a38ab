/*
 * Click listener on the picture view of a picture row. After Butter Knife's debouncing it calls
 * the holder's onPictureClick, which may open the picture chooser.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
class PictureAdapter$PictureViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final PictureAdapter$PictureViewHolder$$ViewInjector injector;
  final PictureAdapter$PictureViewHolder target;

  PictureAdapter$PictureViewHolder$$ViewInjector$1(PictureAdapter$PictureViewHolder$$ViewInjector injector, PictureAdapter$PictureViewHolder target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onPictureClick();
  }
}
