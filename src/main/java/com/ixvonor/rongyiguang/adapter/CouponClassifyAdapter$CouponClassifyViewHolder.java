/*
 * Holds one coupon-category row. The constructor keeps the owning adapter and has ButterKnife fill
 * iconView, nameView and the header click listener. bind shows a Filter's picture and name.
 * onClassify, reached through the injected listener, opens CouponActivity for the category at the
 * holder's current position. The adapter reference supplies both the Context and the item lookup.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

    public class CouponClassifyAdapter$CouponClassifyViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        TextView nameView;

        private CouponClassifyAdapter classifyAdapter;


        public CouponClassifyAdapter$CouponClassifyViewHolder(View itemView, CouponClassifyAdapter adapter) {
            super(itemView);

            classifyAdapter = adapter;

            // Runs after super so itemView is already set. The injector fills the package-private
            // view fields directly.
            ButterKnife.inject(this, itemView);
        }

        final void bind(Filter filter) {
            if (filter != null) {

                // When there is no picture, the default is set directly. A recycled row therefore
                // never keeps the previous category's icon.
                if (StringHelper.isNotEmpty(filter.picture)) {
                    // Picasso shows the default drawable until the download finishes and then
                    // loads into iconView.
                    Picasso.with(classifyAdapter.mContext).load(filter.picture).placeholder(classifyAdapter.mContext.getResources().getDrawable(R.drawable.v4_default_pic_72)).into(iconView);
                } else {
                    iconView.setImageResource(R.drawable.v4_default_pic_72);
                }
                nameView.setText(filter.name);
            }
        }

        void onClassify() {
            // getPosition is read at click time, so it reflects the row's current place in the
            // list rather than its place when bound.
            Filter data = classifyAdapter.getItem(getPosition());
            Intent intent = new Intent(classifyAdapter.mContext, CouponActivity.class);
            intent.putExtra("cat_id", data.id);
            classifyAdapter.mContext.startActivity(intent);
        }
    }
