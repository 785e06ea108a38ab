/*
 * Fills the group holder's four views (tip text, name text, arrow and logo) from source through
 * ButterKnife, each cast to its field's type; findRequiredView throws if any is missing. reset
 * sets all four fields back to null so the holder no longer references the views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryGroupAdapter$GroupViewHolder$$ViewInjector<T extends CategoryGroupAdapter$GroupViewHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.tvTitleTips = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362832, "field 'mTvTitleTips'"), 2131362832, "field 'mTvTitleTips'");
      target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'");
      target.ivArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362833, "field 'mIvArrow'"), 2131362833, "field 'mIvArrow'");
      target.ivLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131361959, "field 'mIvLogo'"), 2131361959, "field 'mIvLogo'");
   }

   @Override
   public void reset(T target) {
      target.tvTitleTips = null;
      target.tvName = null;
      target.ivArrow = null;
      target.ivLogo = null;
   }
}
