/*
 * Shows recommended coupons on the home screen as RecyclerView cells, each with a square image, a
 * current price and a struck-through original price. getItemCount pads a non-empty list to three
 * cells. onBindViewHolder passes getItem's result for each cell to bindCoupon, which sizes the
 * cell from the screen width and shows a no-data text when the item is null. Tapping a filled cell
 * opens GroupCouponDetailActivity with the coupon's id, its title and a ClickLog for the home
 * recommend slot.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CouponRecommend;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class HomeCouponAdapter extends BaseRecyclerViewAdapter<CouponRecommend> {

    public HomeCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the view may have no layout params; bindCoupon creates
        // RecyclerView params for the coupon layout when it finds none.
        View view = layoutInflater.inflate(R.layout.item_home_coupon, null ,false);
        return new HomeCouponViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeCouponViewHolder) {
            HomeCouponViewHolder homeCouponViewHolder = (HomeCouponViewHolder)viewHolder;
            CouponRecommend couponRecommend = getItem(i);
            homeCouponViewHolder.bindCoupon(couponRecommend);
        }
    }

    @Override
    public int getItemCount() {
        // As soon as there is any coupon, at least three slots are shown
        int itemCount = 0;
        if (items != null && items.size() > 0) {
            // One coupon gives 3, so positions 1 and 2 have no coupon of their own; five coupons
            // give 5.
            itemCount = items.size() >= 3 ? items.size() : 3;
        }
        return itemCount;
    }

    public class HomeCouponViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView price;
        TextView priceOld;
        TextView noData;
        LinearLayout priceLayout;
        LinearLayout couponLayout;
        HomeCouponAdapter owner;

        public HomeCouponViewHolder(View view, HomeCouponAdapter homeCouponAdapter) {
            super(view);
            owner = homeCouponAdapter;
            ButterKnife.inject(this, view);
        }

        void openCouponDetail() {
            // When the row has no coupon, the null check makes the tap do nothing.
            CouponRecommend couponRecommend = owner.getItem(getLayoutPosition());
            if (couponRecommend!=null) {
                Intent intent = new Intent();
                intent.putExtra("id", couponRecommend.typeVal);
                intent.putExtra("title", couponRecommend.title);
                ClickLog logs = new ClickLog();
                logs.page = "Home";
                logs.forum = "RecommendCoupon";
                // The position is logged 1-based as text, so the third cell logs "3".
                logs.position = "" + (getLayoutPosition() + 1);
                logs.type = couponRecommend.title;
                logs.content = couponRecommend.typeVal;
                intent.putExtra("logs", logs);
                intent.setClass(owner.mContext, GroupCouponDetailActivity.class);
                owner.mContext.startActivity(intent);
            }
        }

        final void bindCoupon(CouponRecommend couponRecommend) {
            // Three cells share the screen width minus 54dp. On a 1080px screen where dip2px
            // returns 162 for 54dp, each cell and its logo are (1080 − 162) / 3 = 306px wide, and
            // the logo is made square.
            int screenWidth = Utils.getScreenWidth(mContext);
            LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams)logo.getLayoutParams();
            logoParams.width = (screenWidth - Utils.dip2px(mContext, 54))/3;
            logoParams.height = logoParams.width;
            logo.setLayoutParams(logoParams);
            RecyclerView.LayoutParams couponParams = (RecyclerView.LayoutParams)couponLayout.getLayoutParams();
            // Fresh RecyclerView params are made only when none exist; their width and height are
            // overwritten just below either way.
            if (couponParams == null) {
                couponParams = new RecyclerView.LayoutParams((screenWidth - Utils.dip2px(mContext, 54))/3, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            couponParams.width = (screenWidth - Utils.dip2px(mContext, 54))/3;
            couponParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            couponParams.setMargins(Utils.dip2px(mContext, 4),0,Utils.dip2px(mContext, 4),0);
            couponLayout.setLayoutParams(couponParams);

            // A filled cell resets the visibility left by an earlier null bind, since holders are
            // reused across rows.
            if (couponRecommend!=null) {
                noData.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
                priceOld.setVisibility(View.VISIBLE);
                // A missing picture URL shows a fixed drawable instead of the placeholder and
                // error image used while a URL loads or fails.
                if (StringHelper.isNotEmpty(couponRecommend.couponPic)) {
                    Picasso.with(owner.mContext).load(couponRecommend.couponPic).error(R.drawable.couponph).placeholder(R.drawable.couponph).into(logo);
                } else {
                    Picasso.with(owner.mContext).load(R.drawable.haveacoupon).into(logo);
                }
                if (StringHelper.isNotEmpty(couponRecommend.currPrice)) {
                    // rmb_sign is a format string that takes the price text as its argument.
                    String result = String.format(owner.mContext.getString(R.string.rmb_sign), couponRecommend.currPrice);
                    SpannableString spanString = new SpannableString(result);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                    // Enlarge the integer part; a price without decimals is enlarged as a whole
                    int dotIndex = result.indexOf(".");
                    // For "12.50", dotIndex is 2, so "12" is drawn at 1.5 times the size and ".50"
                    // stays normal.
                    spanString.setSpan(sizeSpan, 0, dotIndex >= 0 ? dotIndex : result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(spanString);
                    // Fake bold is set on the TextView's paint, so it stays on for later binds of
                    // this holder.
                    price.getPaint().setFakeBoldText(true);
                }
                // setFlags replaces all paint flags rather than adding to them.
                priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (StringHelper.isNotEmpty(couponRecommend.origPrice)) {
                    priceOld.setText(String.format(owner.mContext.getString(R.string.rmb_sign), couponRecommend.origPrice));
                }
            } else {
                // For a null item, a fixed drawable fills the logo and only the no-data text stays
                // visible.
                Picasso.with(owner.mContext).load(R.drawable.haveacoupon).into(logo);
                noData.setVisibility(View.VISIBLE);
                price.setVisibility(View.GONE);
                priceOld.setVisibility(View.GONE);
            }
        }
    }
}
