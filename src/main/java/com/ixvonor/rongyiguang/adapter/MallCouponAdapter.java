/*
 * Feeds a list of coupons into one of two row layouts, chosen per item by its groupon style.
 * getItemViewType classifies each item, and getViewTypeCount reports two types, so the list
 * recycles rows separately per type. getView inflates a row or reuses the holder stored in the
 * row's tag, then fills it. Each field is shown only when its string is non-empty and hidden
 * otherwise, so a reused row never shows text left over from an earlier item.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

/**
 * Item data lives in mListData and rows are inflated with mLayoutInflater, both from
 * AbstractAdapter.
 */
public class MallCouponAdapter extends AbstractAdapter<Coupon> {
    /**
     * The type values 0 and 1 double as view-type indexes, so they must stay below TYPE_COUNT.
     */
    private static final int PAYMENT_COUPON_TYPE=0;
    private static final int COUPON_TYPE=1;
    private static final int TYPE_COUNT=2;

    public MallCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder that matches this position's type is assigned; the other stays null and
        // is never read.
        MallPaymentCouponViewHolder mMallPaymentCouponViewHolder=null;
        MallDescriptionCouponViewHolder mMallDescriptionCouponViewHolder=null;
        final int type=getItemViewType(position);
        // A recycled row already carries a holder of the same type in its tag, because the list
        // reuses rows per view type; the cast on the reuse path relies on this.
        if(convertView==null){
            if(type==COUPON_TYPE){
                convertView=mLayoutInflater.inflate(R.layout.item_mall_description_coupon_view,null);
                mMallDescriptionCouponViewHolder=new MallDescriptionCouponViewHolder(convertView);
                convertView.setTag(mMallDescriptionCouponViewHolder);

            }else{
                convertView=mLayoutInflater.inflate(R.layout.item_mall_payment_coupon_view,null);
               mMallPaymentCouponViewHolder=new MallPaymentCouponViewHolder(convertView);
                convertView.setTag(mMallPaymentCouponViewHolder);
            }


        }else{
            if(type==COUPON_TYPE){
                mMallDescriptionCouponViewHolder=(MallDescriptionCouponViewHolder)convertView.getTag();
            }else{
                mMallPaymentCouponViewHolder=(MallPaymentCouponViewHolder)convertView.getTag();
            }

        }
        // Description rows show the item's name as title, its title as info and its distance in
        // the address field.
        if(type==COUPON_TYPE){
            // When the thumbnail is empty, no image load is started and the logo is hidden.
            if(StringHelper.isNotEmpty(mListData.get(position).getThumbnail())){
                mMallDescriptionCouponViewHolder.mIvLogo.setVisibility(View.VISIBLE);
                mMallDescriptionCouponViewHolder.mIvLogo.loadImage(mListData.get(position).getThumbnail());
            }else{
                // INVISIBLE keeps the logo's space, so text columns line up whether or not an
                // image is present.
                mMallDescriptionCouponViewHolder.mIvLogo.setVisibility(View.INVISIBLE);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getName())){
                mMallDescriptionCouponViewHolder.mTvTitle.setText(mListData.get(position).getName());
                ViewHelper.setGone(mMallDescriptionCouponViewHolder.mTvTitle,false);
            }else{
                ViewHelper.setGone(mMallDescriptionCouponViewHolder.mTvTitle,true);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getTitle())){
                mMallDescriptionCouponViewHolder.mTvInfo.setText(mListData.get(position).getTitle());
                ViewHelper.setGone(mMallDescriptionCouponViewHolder.mTvInfo,false);
            }else{
                ViewHelper.setGone(mMallDescriptionCouponViewHolder.mTvInfo,true);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getDistance())){
                mMallDescriptionCouponViewHolder.mTvAddress.setText(mListData.get(position).getDistance());
                ViewHelper.setGone(mMallDescriptionCouponViewHolder.mTvAddress,false);
            }else{
                ViewHelper.setGone(mMallDescriptionCouponViewHolder.mTvAddress,true);
            }

        }else{
            // Payment rows fill the same logo, title and info fields as description rows, and add
            // the price, original-price and distance fields.
            if(StringHelper.isNotEmpty(mListData.get(position).getThumbnail())){
                mMallPaymentCouponViewHolder.mIvLogo.setVisibility(View.VISIBLE);
                mMallPaymentCouponViewHolder.mIvLogo.loadImage(mListData.get(position).getThumbnail());
            }else{
                mMallPaymentCouponViewHolder.mIvLogo.setVisibility(View.INVISIBLE);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getTitle())){
                mMallPaymentCouponViewHolder.mTvInfo.setText(mListData.get(position).getTitle());
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvInfo,false);
            }else{
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvInfo,true);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getName())){
                mMallPaymentCouponViewHolder.mTvTitle.setText(mListData.get(position).getName());
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvTitle,false);
            }else{
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvTitle,true);
            }
            // The price tips label is shown and hidden together with the groupon price, so it
            // never appears without a price beside it.
            if(StringHelper.isNotEmpty(mListData.get(position).getGrouponPrice())){
                mMallPaymentCouponViewHolder.mTvPrice.setText(mListData.get(position).getGrouponPrice());
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvPrice,false);
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvPriceTips,false);
            }else{
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvPrice,true);
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvPriceTips,true);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getGrouponOriginal())){
                // The original price is passed through the price_new string format and drawn
                // struck through, to set it apart from the groupon price.
                mMallPaymentCouponViewHolder.mTvOriginalPrice.setText(String.format(mContext.getString(R.string.price_new),mListData.get(position).getGrouponOriginal()));
                mMallPaymentCouponViewHolder.mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvOriginalPrice,false);
            }else{
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvOriginalPrice,true);
            }
            if(StringHelper.isNotEmpty(mListData.get(position).getDistance())){
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvDistance,false);
                mMallPaymentCouponViewHolder.mTvDistance.setText(mListData.get(position).getDistance());
            }else{
                ViewHelper.setGone(mMallPaymentCouponViewHolder.mTvDistance,true);
            }

        }


        return convertView;
    }

    /**
     * Two types lets the list keep separate recycle pools for the description and payment layouts.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Only the exact string "0" selects the payment layout; any other style, including null, gives
     * the description layout. For example, style "0" returns 0 and style "1" returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        return "0".equals(mListData.get(position).getGrouponStyle()) ? PAYMENT_COUPON_TYPE : COUPON_TYPE;
    }


    /**
     * Holder for description rows, stored as the row's tag so later reuse of the row skips the
     * view lookups.
     */
    protected class MallDescriptionCouponViewHolder{
        @InjectView(R.id.iv_logo)
        ProgressImageView mIvLogo;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_info)
        TextView mTvInfo;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        public MallDescriptionCouponViewHolder(View view){
          ButterKnife.inject(this,view);
        }
    }

    /**
     * Holder for payment rows; its views must all exist in the payment row layout or injection
     * fails.
     */
    protected class MallPaymentCouponViewHolder{
        @InjectView(R.id.iv_logo)
        ProgressImageView mIvLogo;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_info)
        TextView mTvInfo;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.price_tips)
        TextView mTvPriceTips;
        public MallPaymentCouponViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

}
