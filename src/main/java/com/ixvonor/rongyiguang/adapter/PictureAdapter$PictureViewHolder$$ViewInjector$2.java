/*
 * Click listener on the delete icon of a picture row. Each debounced click calls the holder's
 * onDeleteClick, which notifies the listener and removes that picture.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
class PictureAdapter$PictureViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
  final PictureAdapter$PictureViewHolder$$ViewInjector injector;
  final PictureAdapter$PictureViewHolder target;

  PictureAdapter$PictureViewHolder$$ViewInjector$2(PictureAdapter$PictureViewHolder$$ViewInjector injector, PictureAdapter$PictureViewHolder target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onDeleteClick();
  }
}
