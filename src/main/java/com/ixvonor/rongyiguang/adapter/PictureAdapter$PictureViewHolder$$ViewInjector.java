/*
 * Binds the picture and delete views of one picture row and wires their clicks. The picture view
 * reaches onPictureClick through the first listener class, and the delete icon reaches
 * onDeleteClick through the second.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class PictureAdapter$PictureViewHolder$$ViewInjector<T extends PictureAdapter$PictureViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361957, "field 'mIvPicture' and method 'onPictureDetail'");
    target.ivPicture = finder.castView(view, 2131361957, "field 'mIvPicture'");
    view.setOnClickListener(new PictureAdapter$PictureViewHolder$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, 2131362759, "field 'mIvDelete' and method 'onDeletePicture'");
    target.ivDelete = finder.castView(view, 2131362759, "field 'mIvDelete'");
    view.setOnClickListener(new PictureAdapter$PictureViewHolder$$ViewInjector$2(this, target));
  }

  /**
   * Only the two fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.ivPicture = null;
    target.ivDelete = null;
  }
}
