/*
 * Binds the three row views of a DistrictCursorAdapter holder by id. inject looks up each view in
 * the source and casts it to its field's type. reset clears the same fields, so the holder keeps
 * no view references.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class DistrictCursorAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.DistrictCursorAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.DistrictCursorAdapter.ViewHolder target, Object source) {
    View view;
    // The field description is passed along so that a missing id can be reported by the name of
    // the field it was meant for.
    view = finder.findRequiredView(source, R.id.iv_tips_img, "field 'mIvTipsImg'");
    target.mIvTipsImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_sub_category, "field 'mGvSubCategory'");
    target.mGvSubCategory = (FullyExpandedGridView) view;
  }

  @Override public void reset(DistrictCursorAdapter.ViewHolder target) {
    target.mIvTipsImg = null;
    target.mTvName = null;
    target.mGvSubCategory = null;
  }
}
