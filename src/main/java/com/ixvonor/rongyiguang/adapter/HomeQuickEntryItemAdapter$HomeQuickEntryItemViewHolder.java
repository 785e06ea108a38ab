/*
 * Holds one quick-entry cell: bind fills the picture and name from a QuickEntry, and a tap reports
 * the entry and its position to the owning adapter's listener. ButterKnife.inject in the
 * constructor fills pictureView and nameText and wires the click, so bind and onEntryDetailClick
 * depend on the constructor having received an inflated item view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.QuickEntry;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

class HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder extends RecyclerView.ViewHolder {
   ImageView pictureView;
   TextView nameText;
   HomeQuickEntryItemAdapter adapter;

   HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder(View itemView, HomeQuickEntryItemAdapter adapter) {
      super(itemView);
      ButterKnife.inject(this, itemView);
      this.adapter = adapter;
   }

   /**
    * A null entry leaves both views exactly as they were before this call.
    */
   public void bind(QuickEntry quickEntry) {
      if(quickEntry != null) {
         if(StringHelper.isNotEmpty(quickEntry.quickPics)) {
            // Picasso shows the placeholder while loading and again on failure, so a bad URL still
            // ends with the placeholder.
            Picasso.with(this.adapter.mContext).load(quickEntry.quickPics).placeholder(R.drawable.quick_entry_placeholder).error(R.drawable.quick_entry_placeholder).into(this.pictureView);
         } else {
            // With no URL the placeholder is set directly, replacing any picture from an earlier
            // use of this view.
            this.pictureView.setImageResource(R.drawable.quick_entry_placeholder);
         }

         this.nameText.setText(quickEntry.title);
      }

   }

   void onEntryDetailClick() {
      if(this.adapter.listener != null) {
         // The item and the reported position both come from getLayoutPosition, the position the
         // layout currently shows.
         this.adapter.listener.onEntryClick(this.adapter.getItem(this.getLayoutPosition()), this.getLayoutPosition());
      }

   }
}
