/*
 * Holds one sign-in recommendation cell. bind sizes the icon, loads its picture and fills a title
 * whose colour follows the cell's position, and a tap reports the position to the adapter's
 * listener. HomeSignInAdapter passes the same instance as both adapter references. The icon's
 * parent must give it FrameLayout.LayoutParams, or the cast in bind fails.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ActivityRecommend;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class HomeSignInAdapter$HomeSignInViewHolder extends RecyclerView.ViewHolder {
   TextView titleText;
   TextView subtitleText;
   ImageView iconView;
   /**
    * Supplies the listener and the context used for title colours.
    */
   private HomeSignInAdapter adapter;
   /**
    * Supplies the context used for the screen width and for image loading.
    */
   final HomeSignInAdapter outerAdapter;

   public HomeSignInAdapter$HomeSignInViewHolder(HomeSignInAdapter outerAdapter, View itemView, HomeSignInAdapter adapter) {
      super(itemView);
      this.outerAdapter = outerAdapter;
      this.adapter = adapter;
      ButterKnife.inject(this, itemView);
   }

   final void bind(ActivityRecommend recommend) {
      // The default icon is half the screen width wide and half that tall, rounded down by integer
      // division: a width of 1080 gives 540 by 270, and 1081 gives the same.
      int defaultWidth = Utils.getScreenWidth(this.outerAdapter.mContext) / 2;
      int defaultHeight = defaultWidth / 2;
      // The cast runs before the null check, so it is required even when recommend is null.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.iconView.getLayoutParams();
      if(recommend != null) {
         int position = this.getPosition();
         // Both dimensions must be positive to use the item's own size; if either is zero or
         // negative, both are replaced by the default pair.
         if(recommend.width > 0 && recommend.height > 0) {
            // The item's values are used as layout sizes as they are, with no scaling.
            params.width = recommend.width;
            params.height = recommend.height;
            this.iconView.setLayoutParams(params);
         } else {
            params.width = defaultWidth;
            params.height = defaultHeight;
            this.iconView.setLayoutParams(params);
         }

         if(StringHelper.isNotEmpty(recommend.activityPic)) {
            // The placeholder shows while loading and also if the load fails.
            Picasso.with(this.outerAdapter.mContext).load(recommend.activityPic).placeholder(R.drawable.sign_in_placeholder).error(R.drawable.sign_in_placeholder).into(this.iconView);
         } else {
            this.iconView.setImageResource(R.drawable.sign_in_placeholder);
         }

         if(StringHelper.isNotEmpty(recommend.title)) {
            // The title color depends on the item's position
            if(position == 0) {
               // Positions 0 to 3 each have their own colour; position 4 and above reuse the
               // colour of position 0.
               this.titleText.setTextColor(this.adapter.mContext.getResources().getColor(R.color.accent_red));
            } else if(position == 1) {
               this.titleText.setTextColor(this.adapter.mContext.getResources().getColor(R.color.sign_in_title_highlight));
            } else if(position == 2) {
               this.titleText.setTextColor(this.adapter.mContext.getResources().getColor(R.color.sign_in_title_done));
            } else if(position == 3) {
               this.titleText.setTextColor(this.adapter.mContext.getResources().getColor(R.color.sign_in_title_normal));
            } else {
               this.titleText.setTextColor(this.adapter.mContext.getResources().getColor(R.color.accent_red));
            }

            this.titleText.setText(recommend.title);
         } else {
            this.titleText.setText("");
         }

         // An empty title or subtitle clears the text a recycled view showed before.
         if(StringHelper.isNotEmpty(recommend.subtitle)) {
            this.subtitleText.setText(recommend.subtitle);
         } else {
            this.subtitleText.setText("");
         }
      }

   }

   void onActivityRecommendClick() {
      if(this.adapter.listener != null) {
         // Only the position is reported, through the listener's onItemRemoved callback; this
         // method does not change the item list itself.
         this.adapter.listener.onItemRemoved(this.getPosition());
      }

   }
}
