/*
 * Fills the nine view fields of RecommendCursorAdapter.ViewHolder from a recommendation row and
 * empties them again. inject finds each view by resource id through the given finder and casts it
 * to its field's type; reset sets the same nine fields back to null.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class RecommendCursorAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<RecommendCursorAdapter.ViewHolder> {
  /**
   * Every lookup is required, so a layout lacking one of these ids stops injection with the quoted
   * field name. The view under tv_bg must be an ImageView and the one under piv_picture a
   * ProgressImageView, or the casts fail.
   */
  @Override public void inject(ButterKnife.Finder finder, final RecommendCursorAdapter.ViewHolder target, Object source) {
  
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_splint, "field 'mTvSplint'");
    target.mTvSplint = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_approve, "field 'mIvApprove'");
    target.mIvApprove = (ImageView) view;
    view = finder.findRequiredView(source, R.id.piv_picture, "field 'mIvPicture'");
    target.mIvPicture = (ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bg, "field 'mTvBg'");
    target.mTvBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_recommend_tips, "field 'mTvRecommendTips'");
    target.mTvRecommendTips = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the holder keeps no view references.
   */
  @Override public void reset(RecommendCursorAdapter.ViewHolder target) {
    
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mTvCategory = null;
    target.mTvSplint = null;
    target.mIvApprove = null;
    target.mIvPicture = null;
    target.mTvBg = null;
    target.mTvRecommendTips = null;
  }
}
