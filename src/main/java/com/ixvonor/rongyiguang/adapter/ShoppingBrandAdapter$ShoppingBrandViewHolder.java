/*
 * Holds one brand tile's logo and name views, colors the tile by the adapter's selection and lets
 * a tap move that selection. The injector fills the views when the holder is built. The click
 * listener calls toggleSelection, which updates currentPosition, asks the adapter to redraw the
 * affected rows and reports the new position. That redraw runs bind, which paints the tile red
 * when its position is the selected one.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandWall;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShoppingBrandAdapter$ShoppingBrandViewHolder extends RecyclerView.ViewHolder{
        CircleImageView imageLogo;
        TextView nameText;

        final ShoppingBrandAdapter adapter;
        /**
         * Both fields get the same adapter from onCreateViewHolder; toggleSelection uses adapter
         * for the selection and this one for the listener.
         */
        private ShoppingBrandAdapter parentAdapter;

        public ShoppingBrandAdapter$ShoppingBrandViewHolder(ShoppingBrandAdapter adapter, View view, ShoppingBrandAdapter parentAdapter) {
            super(view);
            this.adapter = adapter;
            this.parentAdapter = parentAdapter;
            ButterKnife.inject(this, view);
        }

        // Selects the tapped brand, or clears the selection when the selected brand is tapped again
        void toggleSelection() {
            // Nothing selected: tapping row 3 sets currentPosition to 3 and redraws only that row.
            if(adapter.currentPosition == -1){
                adapter.currentPosition = getLayoutPosition();
                adapter.notifyItemChanged(adapter.currentPosition);
            }else{
                if(adapter.currentPosition == getLayoutPosition()){
                    // Tapping the selected row again redraws it and stores -1, so its rebind
                    // paints it unselected.
                    adapter.notifyItemChanged(adapter.currentPosition);
                    adapter.currentPosition = -1;
                }else{
                    // Moving from row 1 to row 4 redraws row 1 before the switch and row 4 after
                    // it, so both rows change color.
                    adapter.notifyItemChanged(adapter.currentPosition);
                    adapter.currentPosition = getLayoutPosition();
                    adapter.notifyItemChanged(adapter.currentPosition);
                }
            }

            // The listener gets the new position, which is -1 when the selection was cleared.
            if(parentAdapter.clickListener!=null){
                parentAdapter.clickListener.onItemClick(adapter.currentPosition);
            }
        }

        final void bind(BrandWall info,int position){
            // A null brand leaves the recycled views as they were.
            if(info!=null){
                if (StringHelper.isNotEmpty(info.logo)){
                    Picasso.with(adapter.mContext).load(info.logo).placeholder(R.drawable.find_shop_category_default).error(R.drawable.find_shop_category_default).into(imageLogo);
                }else {
                    imageLogo.setImageResource(R.drawable.find_shop_category_default);
                }
                if (parentAdapter.currentPosition == position){
                    imageLogo.setBorderColor(parentAdapter.mContext.getResources().getColor(R.color.accent_red));
                    nameText.setTextColor(parentAdapter.mContext.getResources().getColor(R.color.accent_red));
                }else {
                    imageLogo.setBorderColor(parentAdapter.mContext.getResources().getColor(R.color.white_bg));
                    nameText.setTextColor(parentAdapter.mContext.getResources().getColor(R.color.text_dark));
                }
                // An empty name leaves the text view unchanged.
                if (StringHelper.isNotEmpty(info.name)){
                    nameText.setText(info.name);
                }

            }
        }
    }
