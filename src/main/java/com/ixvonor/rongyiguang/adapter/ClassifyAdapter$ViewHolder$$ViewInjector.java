/*
 * Binds a category cell holder: inject finds the required iv_picture and tv_name views in the
 * source and casts them to ImageView and TextView, and reset sets both fields back to null so the
 * holder drops its references to the views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ClassifyAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ClassifyAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final ClassifyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
  }

  @Override public void reset(ClassifyAdapter.ViewHolder target) {
    target.mIvPicture = null;
    target.mTvName = null;
  }
}
