/*
 * Holds one coupon row in the deductible-coupon picker. bind fills the row from a DeductibleCoupon
 * in three parts: availability decides whether the check image or the reason text shows and which
 * background the detail area gets; the preferential type picks the amount format and the type
 * icon; and the adapter's selectedCode decides the check state. toggleSelection updates the
 * adapter's selected code and position and refreshes the affected rows. It then posts the coupon
 * on the default EventBus with isCheesed set and finishes the activity, so listeners learn the
 * choice from that event.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.utils.StringHelper;

import de.greenrobot.event.EventBus;

public class ChooseDeductibleAdapter$DeductibleCouponViewHolder
    extends RecyclerView.ViewHolder  {

    ImageView checkImage;
    TextView discountText;
    TextView limitText;
    TextView validityText;
    TextView unavailableReasonText;
    LinearLayout detailLayout;
    ImageView typeImage;
    ChooseDeductibleAdapter adapter;

    public ChooseDeductibleAdapter$DeductibleCouponViewHolder(final View itemView, ChooseDeductibleAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    public void bind(DeductibleCoupon coupon, int position) {
        if (null == coupon) return;
        if (coupon.isAvailable) {
            checkImage.setVisibility(View.VISIBLE);
            unavailableReasonText.setVisibility(View.GONE);
            detailLayout.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.deductible_detail_bg_valid));
        } else {
            checkImage.setVisibility(View.GONE);
            unavailableReasonText.setVisibility(View.VISIBLE);
            detailLayout.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.deductible_detail_bg_invalid));
        }

        // Type "1" puts currentPrice alone into the discount format. Any other type, including an
        // empty one, needs both prices for the full-reduce format, with originalPrice filling the
        // first placeholder and currentPrice the second; for example "100" and "10" in that order.
        if (StringHelper.isNotEmpty(coupon.preferentialType) && "1".equals(coupon.preferentialType)) {
            if (StringHelper.isNotEmpty(coupon.currentPrice)) {
                discountText.setText(String.format(adapter.mContext.getResources().getString(R.string.deductible_discount_format)
                        , coupon.currentPrice));
            } else {
                // The text is blanked explicitly so a recycled row never shows the previous
                // coupon's amount.
                discountText.setText("");
            }
        } else {
            if(StringHelper.isNotEmpty(coupon.currentPrice) && StringHelper.isNotEmpty(coupon.originalPrice)) {
                discountText.setText(String.format(adapter.mContext.getResources().getString(R.string.deductible_full_reduce_format)
                        , coupon.originalPrice, coupon.currentPrice));
            }else{
                discountText.setText("");
            }
        }

        if (StringHelper.isNotEmpty(coupon.preferentialType) && "1".equals(coupon.preferentialType)) {
            typeImage.setImageDrawable(adapter.mContext.getResources().getDrawable(R.drawable.deductible_type_coupon));
        } else {
            typeImage.setImageDrawable(adapter.mContext.getResources().getDrawable(R.drawable.deductible_type_commodity));
        }
        if(StringHelper.isNotEmpty(coupon.useDescription)) {
            limitText.setText(String.format(adapter.mContext.getResources().getString(R.string.deductible_limit_format), coupon.useDescription ));
        } else {
            limitText.setText("");
        }
        if(StringHelper.isNotEmpty(coupon.validEndDate)) {
            validityText.setText(String.format(adapter.mContext.getResources().getString(R.string.valid_end_date_format), coupon.validEndDate));
        } else {
            validityText.setText("");
        }
        // description is set even for available coupons, although the reason view is hidden for
        // them.
        unavailableReasonText.setText(coupon.description);
        if (null != checkImage) {
            // A row is checked only when selectedCode is non-empty and equals this coupon's code.
            // Binding the checked row records its position so toggleSelection can refresh that row
            // later.
            if (StringHelper.isNotEmpty(adapter.selectedCode) && adapter.selectedCode.equals(coupon.code)) {
                adapter.selectedPosition = position;
                checkImage.setImageResource(R.drawable.check_on);
            } else {
                adapter.selectedPosition = -1;
                checkImage.setImageResource(R.drawable.check_off);
            }
        }
    }


    /**
     * Acts on the coupon at this holder's position. With nothing selected, it selects this coupon.
     * With a different coupon selected, it refreshes the old row, moves the selection here and
     * refreshes this row. Tapping the selected coupon again clears selectedCode and unchecks it.
     * Every path posts the coupon on the EventBus and then finishes the activity.
     */
    void toggleSelection() {
        DeductibleCoupon coupon = adapter.getCoupon(getPosition());
        if (null != coupon) {
            if(StringHelper.isNotEmpty(adapter.selectedCode)) {
                if(!coupon.code.equals(adapter.selectedCode)) {
                    adapter.selectedCode = coupon.code;
                    // The old selectedPosition is refreshed before it is overwritten; otherwise
                    // the previously checked row would not be rebound and would stay checked on
                    // screen.
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = getPosition();
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    coupon.isCheesed = true;
                    EventBus.getDefault().post(coupon);
                } else {
                    adapter.selectedCode = "";
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = -1;
                    coupon.isCheesed = false;
                    EventBus.getDefault().post(coupon);
                }
            } else {
                adapter.selectedCode = coupon.code;
                adapter.selectedPosition = getPosition();
                adapter.notifyItemChanged(adapter.selectedPosition);
                coupon.isCheesed = true;
                EventBus.getDefault().post(coupon);
            }
            ((Activity)adapter.mContext).finish();
        }
    }

    void onItemClick() {
        // Only rows that itemTypes maps to ITEM_TYPE_AVAILABLE_COUPON at this layout position
        // toggle. Headings, unavailable coupons and positions outside the map do nothing.
        if (null != adapter.itemTypes && adapter.itemTypes.size() > getLayoutPosition() && adapter.itemTypes.get(getLayoutPosition()).ordinal() == ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_AVAILABLE_COUPON.ordinal()) {
            toggleSelection();
        }
    }
}
