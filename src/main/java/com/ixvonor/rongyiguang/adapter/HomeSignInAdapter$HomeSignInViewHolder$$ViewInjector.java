/*
 * Connects the sign-in cell layout to its holder. inject finds the title, subtitle and icon views
 * by resource id, then sets a debounced click listener on a fourth view that calls the holder's
 * activity-recommend handler. reset clears only the three view fields and leaves the listener on
 * its view. findRequiredView fails with the quoted description if the inflated layout lacks any of
 * the four ids.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class HomeSignInAdapter$HomeSignInViewHolder$$ViewInjector<T extends HomeSignInAdapter$HomeSignInViewHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T holder, Object source) {
      holder.titleText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'");
      holder.subtitleText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362852, "field 'mTvSubtitle'"), 2131362852, "field 'mTvSubtitle'");
      holder.iconView = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362056, "field 'mIvIcon'"), 2131362056, "field 'mIvIcon'");
      ((View)finder.findRequiredView(source, 2131362850, "method 'gotoActivityRecommend'")).setOnClickListener(new HomeSignInAdapter$HomeSignInViewHolder$$ViewInjector$1(this, holder));
   }

   @Override
   public void reset(T holder) {
      holder.titleText = null;
      holder.subtitleText = null;
      holder.iconView = null;
   }
}
