/*
 * Connects the quick-entry cell layout to its holder. inject looks up the picture and name views
 * by resource id and stores them in the holder's fields, then attaches a debounced click listener
 * to a third view that calls the holder's detail handler. reset clears the two view fields.
 * findRequiredView fails with the quoted description if the layout lacks any of the three ids.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder$$ViewInjector<T extends HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T holder, Object source) {
      holder.pictureView = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131361957, "field 'mIvPicture'"), 2131361957, "field 'mIvPicture'");
      holder.nameText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'");
      ((View)finder.findRequiredView(source, 2131362113, "method 'onEntryDetail'")).setOnClickListener(new HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder$$ViewInjector$1(this, holder));
   }

   @Override
   public void reset(T holder) {
      // Only the field references are dropped; the click listener set in inject stays on its view.
      holder.pictureView = null;
      holder.nameText = null;
   }
}
