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

/**
 * Represents one coupon as a description list row. When given a convertView, getView reuses it and
 * the ViewHolder in its tag; otherwise it inflates item_list_coupon_info and tags a new holder. It
 * then writes the coupon's title, name, distance, flag and thumbnail into the views. getViewType
 * reports the DESCRIPTION_COUPON_ROW ordinal, which identifies this layout when views are
 * recycled.
 */
public class DescriptionCouponRow implements ListRow {
    private final LayoutInflater inflater;
    /**
     * The single item this row displays, fixed at construction.
     */
    private final Coupon coupon;

    public DescriptionCouponRow(final LayoutInflater inflater,final Coupon coupon) {
        this.coupon = coupon;
        this.inflater = inflater;
    }

    @Override
    public View getView(final View convertView) {
        final View newView = convertView ==null ? inflater.inflate(R.layout.item_list_coupon_info, null):convertView;

        ViewHolder mViewHolder;
        if (convertView == null) {

            mViewHolder = new ViewHolder(newView);
            newView.setTag(mViewHolder);

        } else {
            // A recycled view must come from this row kind, because any other tag fails this cast.
            mViewHolder = (ViewHolder) newView.getTag();
        }

        mViewHolder.tv_title.setText(coupon.getTitle());
        mViewHolder.tv_name.setText(coupon.getName());
        mViewHolder.tv_distance.setText(coupon.getDistance());
        // Distance collapses with GONE when empty, while the logo below turns INVISIBLE and keeps
        // its space.
        if (StringHelper.isEmpty(coupon.getDistance())) {
            mViewHolder.tv_distance.setVisibility(View.GONE);
        } else {
            mViewHolder.tv_distance.setVisibility(View.VISIBLE);
        }

        // shopNature is loaded as an image address into the flag, using the application context.
        if (StringHelper.isNotEmpty(coupon.getShopNature())) {
            mViewHolder.iv_flag.setVisibility(View.VISIBLE);
            Picasso.with(AppApplication.getContext()).load(coupon.getShopNature()).into(mViewHolder.iv_flag);
        } else {
            mViewHolder.iv_flag.setVisibility(View.GONE);
        }

        if(StringHelper.isNotEmpty(coupon.getThumbnail())){
            mViewHolder.iv_logo.setVisibility(View.VISIBLE);
            mViewHolder.iv_logo.loadImage(coupon.getThumbnail());
        }else{
            mViewHolder.iv_logo.setVisibility(View.INVISIBLE);
        }

        return newView;
    }

    @Override
    public int getViewType() {
        // Returns 1, the ordinal of DESCRIPTION_COUPON_ROW.
        return CouponRowType.DESCRIPTION_COUPON_ROW.ordinal();
    }

    protected static class ViewHolder {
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
    }
}
