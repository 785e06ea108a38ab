/*
 * Builds coupon description rows in two steps. newView inflates item_list_coupon_info and stores a
 * fresh ViewHolder in the view's tag. bindViewData is then called on that holder to fill the views
 * from a Coupon. The row keeps no coupon of its own, so one instance can create views for any
 * number of rows.
 */
package com.ixvonor.rongyiguang.adapter.row;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;
import com.squareup.picasso.Picasso;

public class DescriptionCouponCursorRow implements CursorRow {
    private final LayoutInflater inflater;

    public DescriptionCouponCursorRow(final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View newView() {
        final View convertView = inflater.inflate(R.layout.item_list_coupon_info, null);

        ViewHolder mViewHolder = new ViewHolder(convertView);
        convertView.setTag(mViewHolder);
        return convertView;
    }


    public static class ViewHolder {
        @InjectView(R.id.iv_logo)
        ProgressImageView iv_logo;
        @InjectView(R.id.iv_flag)
        ImageView iv_flag;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.tv_distance)
        TextView tv_distance;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Sets each view's text or visibility on every call, so a reused view shows nothing from
         * the earlier coupon.
         */
        public void bindViewData(Coupon coupon) {
            tv_title.setText(coupon.getTitle());
            tv_name.setText(coupon.getName());
            tv_distance.setText(coupon.getDistance());
            if (StringHelper.isEmpty(coupon.getDistance())) {
                tv_distance.setVisibility(View.GONE);
            } else {
                tv_distance.setVisibility(View.VISIBLE);
            }

            // shopNature is loaded as an image address into the flag, using the application
            // context because the static holder has none of its own.
            if (StringHelper.isNotEmpty(coupon.getShopNature())) {
                iv_flag.setVisibility(View.VISIBLE);
                Picasso.with(AppApplication.getContext()).load(coupon.getShopNature()).into(iv_flag);
            } else {
                iv_flag.setVisibility(View.GONE);
            }

            if (StringHelper.isNotEmpty(coupon.getThumbnail())) {
                iv_logo.setVisibility(View.VISIBLE);
                iv_logo.loadImage(coupon.getThumbnail());
            } else {
                // INVISIBLE, unlike the GONE used for distance, keeps the logo's space so the row
                // layout does not shift.
                iv_logo.setVisibility(View.INVISIBLE);
            }

        }
    }
}
