/*
 * Connects the recommend-category cell layout to its holder. inject finds the image and name views
 * by resource id and stores them, then sets a debounced click listener on a third view that calls
 * the holder's refresh handler. reset nulls the two view fields. findRequiredView fails with the
 * quoted field or method description if the layout lacks any of the three ids.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class HomeRecommendCategoryAdapter$RecommendCategoryViewHolder$$ViewInjector<T extends HomeRecommendCategoryAdapter$RecommendCategoryViewHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T holder, Object source) {
      holder.imageView = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'");
      holder.nameText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362912, "field 'mTvClassifyName'"), 2131362912, "field 'mTvClassifyName'");
      ((View)finder.findRequiredView(source, 2131362113, "method 'refreshRecommend'")).setOnClickListener(new HomeRecommendCategoryAdapter$RecommendCategoryViewHolder$$ViewInjector$1(this, holder));
   }

   @Override
   public void reset(T holder) {
      holder.imageView = null;
      holder.nameText = null;
   }
}
