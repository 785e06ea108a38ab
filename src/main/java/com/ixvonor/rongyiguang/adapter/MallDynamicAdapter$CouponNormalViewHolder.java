/*
 * Holds a coupon row of the normal style, one whose grouponStyle is not "0" and whose
 * activity_type is not "3". bindCoupon fills the logo, name, title and distance. A click resolves
 * the row's Coupon through the owner adapter and opens CouponDetailActivity with the whole object
 * parcelled into the intent.
 */
package com.ixvonor.rongyiguang.adapter;

import android.os.Parcelable;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class MallDynamicAdapter$CouponNormalViewHolder extends RecyclerView.ViewHolder {

    ImageView logoView;
    TextView titleView;
    TextView nameView;
    TextView distanceView;
    final MallDynamicAdapter adapter;
    private MallDynamicAdapter ownerAdapter;

    public MallDynamicAdapter$CouponNormalViewHolder(MallDynamicAdapter adapter, View itemView, MallDynamicAdapter ownerAdapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        this.ownerAdapter = ownerAdapter;
    }

    void onCouponDetailClicked() {
        // getCoupon subtracts the commodity section and the coupon header. For example, with three
        // commodities the coupon header sits at 4, so position 6 gives coupons[1].
        Coupon coupon = ownerAdapter.getCoupon(this.getPosition());
        if (coupon != null) {
            Intent intent = new Intent(this.ownerAdapter.mContext, CouponDetailActivity.class);
            // The extras class loader is set to Coupon's, so the parcelled Coupon can be read back
            // on the other side.
            intent.setExtrasClassLoader(Coupon.class.getClassLoader());
            intent.putExtra("id", coupon.id);
            intent.putExtra("title", coupon.name);
            // The cast requires Coupon to implement Parcelable. The id and title are also sent as
            // separate extras.
            intent.putExtra("data", (Parcelable) coupon);
            this.ownerAdapter.mContext.startActivity(intent);
        }
    }

    public void bindCoupon(Coupon coupon) {

        if (coupon != null) {

            if (StringHelper.isNotEmpty(coupon.thumbnail)) {
                // The suffix "!200" is appended to the thumbnail URL unchanged. The placeholder is
                // used both while loading and on failure.
                Picasso.with(this.ownerAdapter.mContext).load(coupon.thumbnail + "!200").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(logoView);
            } else {
                logoView.setImageResource(R.drawable.activity_placeholder);
            }

            // The name and title are written only when non-empty. An empty value leaves whatever
            // text a recycled row last showed.
            if (StringHelper.isNotEmpty(coupon.name)) {
                nameView.setText(coupon.name);
            }
            if (StringHelper.isNotEmpty(coupon.title)) {
                titleView.setText(coupon.title);
            }

            // The distance view is GONE when there is no distance, so it takes no space.
            if (StringHelper.isNotEmpty(coupon.distance)) {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(coupon.distance);
            } else {
                distanceView.setVisibility(View.GONE);
            }
        }
    }
}
