/*
 * Binds the four views of a DistrictGroupAdapter group holder by id, and reset clears them again.
 * Both the title tip and the line are cast to TextView. The layout must therefore use a TextView,
 * or a subclass, for those ids, or the cast fails during inject.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class DistrictGroupAdapter$GroupViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.DistrictGroupAdapter.GroupViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.DistrictGroupAdapter.GroupViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_tips, "field 'mTvTitleTips'");
    target.mTvTitleTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = (TextView) view;
  }

  @Override public void reset(DistrictGroupAdapter.GroupViewHolder target) {
    target.mTvTitleTips = null;
    target.mTvName = null;
    target.mIvArrow = null;
    target.mLine = null;
  }
}
