/*
 * Renders one rebate row and handles taps that select or clear it as the chosen coupon. bind fills
 * the amount, background, tag strip, title, end date and check mark from a RebateDetail, reading
 * the adapter's chosenList, selectedCouponCode and shared drawables. Selection state lives on the
 * adapter: toggleSelection updates selectedCouponCode and selectedPosition, redraws the affected
 * rows, posts the detail on the default EventBus and finishes the hosting Activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

class CommodityRebateAdapter$CommodityRebateViewHolder extends RecyclerView.ViewHolder {

        TextView rebateValue;

        LinearLayout rebateLayout;

        ImageView checkImage;

        TextView commodityName;

        TextView usefulTime;

        LinearLayout canUseLayout;

        private CommodityRebateAdapter adapter;

        public CommodityRebateAdapter$CommodityRebateViewHolder(View itemView, CommodityRebateAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
        }

        public void bind(RebateDetail rebateDetail, int position, boolean isShowCheck) {

            // A null detail leaves every view as it was last bound.
            if (null == rebateDetail) {
                return;
            }

            // The amount is cut to whole units, e.g. "12.8" shows "￥12"; the span doubles
            // characters from index 1, so the currency sign keeps normal size. Non-numeric text
            // makes parseDouble throw, and empty text leaves the previous amount.
            if (StringHelper.isNotEmpty(rebateDetail.discount)) { // 显示格式：金额 + 大字体

                double d = Double.parseDouble(rebateDetail.discount);

                String number = "￥" + (long) d;

                SpannableString spannableString = new SpannableString(number);

                spannableString.setSpan(new RelativeSizeSpan(2f), 1, number.length(), 0);

                rebateValue.setText(spannableString);
            }

            // Type "0" gets its own background; any other or empty type gets the default one, and
            // every branch then builds the tag strip.
            if (StringHelper.isNotEmpty(rebateDetail.type)) {
                if ("0".equals(rebateDetail.type)) {

                    rebateLayout.setBackgroundDrawable(adapter.zeroTypeBackground);

                    bindLabels(rebateDetail, position);
                } else {

                    rebateLayout.setBackgroundDrawable(adapter.defaultBackground);

                    bindLabels(rebateDetail, position);
                }
            } else {

                rebateLayout.setBackgroundDrawable(adapter.defaultBackground);

                bindLabels(rebateDetail, position);
            }

            // Rows past the unusable-section label take the disabled background over the type one,
            // e.g. with two usable rows, positions 4 and above.
            if (position > adapter.chosenList.size() + 1) {
                rebateLayout.setBackgroundDrawable(adapter.disabledBackground);
            }

            if (StringHelper.isNotEmpty(rebateDetail.title)) {
                commodityName.setText(rebateDetail.title);
            } else {
                commodityName.setText("");
            }

            if (StringHelper.isNotEmpty(rebateDetail.validEndDate)) {

                usefulTime.setText(String.format(adapter.mContext.getString(R.string.valid_end_date_format), rebateDetail.validEndDate));
            } else {
                usefulTime.setText("");
            }

            if (isShowCheck) {
                /*
                 **显示选中标志
                 */
                checkImage.setVisibility(View.VISIBLE);

                // Each bind with the check shown writes selectedPosition: this position on a
                // couponCode match, otherwise -1.
                if (StringHelper.isNotEmpty(adapter.selectedCouponCode) && adapter.selectedCouponCode.equals(rebateDetail.couponCode)) {
                    adapter.selectedPosition = position;

                    checkImage.setImageResource(R.drawable.check_on);
                } else {
                    adapter.selectedPosition = -1;

                    checkImage.setImageResource(R.drawable.check_off);
                }
            } else {
                checkImage.setVisibility(View.GONE);
            }
        }

        // 只有可使用的返利才能被选中
        void selectIfVisible() {
            // Passes only positions 1 through getChosenCount(), e.g. with two usable rows only
            // positions 1 and 2; position 0 is a label row.
            if (getPosition() < adapter.getChosenCount() + 1) {
                toggleSelection();
            }
        }

        /**
         * Three cases: another coupon is selected, so this one replaces it and both rows are
         * redrawn; this coupon is selected, so it is cleared to an empty string; nothing is
         * selected, so this one is taken. Each case sets isShowCheck to match and posts the same
         * RebateDetail for EventBus subscribers, then the adapter's context is cast to Activity
         * and finished, so the adapter needs an Activity.
         */
        void toggleSelection() {
            RebateDetail detail = adapter.getItem(getPosition());

            if (null != detail) {
                if (StringHelper.isNotEmpty(adapter.selectedCouponCode)) {
                    if (!detail.couponCode.equals(adapter.selectedCouponCode)) { // 选中型

                        adapter.selectedCouponCode = detail.couponCode;
                        // The old row is refreshed before selectedPosition takes this row's index,
                        // since the old index is lost afterwards.
                        adapter.notifyItemChanged(adapter.selectedPosition);

                        adapter.selectedPosition = getPosition();
                        adapter.notifyItemChanged(adapter.selectedPosition);

                        detail.isShowCheck = true;
                        EventBus.getDefault().post(detail);
                    } else { // 非选中型

                        adapter.selectedCouponCode = "";
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        adapter.selectedPosition = -1;

                        detail.isShowCheck = false;
                        EventBus.getDefault().post(detail);
                    }
                } else { // 选中型
                    adapter.selectedCouponCode = detail.couponCode;

                    adapter.selectedPosition = getPosition();
                    adapter.notifyItemChanged(adapter.selectedPosition);

                    detail.isShowCheck = true;
                    EventBus.getDefault().post(detail);
                }

                ((Activity) adapter.mContext).finish();
            }
        }

        private void bindLabels(RebateDetail rebateDetail, int position) {

            // Tags are built only for a non-empty label list; otherwise the strip is hidden, with
            // any earlier children left inside.
            if (null != rebateDetail.label && rebateDetail.label.size() > 0) {

                LayoutInflater inflater = LayoutInflater.from(adapter.mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, Utils.dip2px(adapter.mContext, 4.0F), 0);

                // Cleared first because a recycled holder still carries the previous row's tags.
                canUseLayout.removeAllViews();
                // i is one more than the tags added; empty strings are skipped without counting,
                // so ["a", "", "b", "c", "d"] shows a, b and c.
                int i = 1;

                // 最多显示三个标签
                for (String item : rebateDetail.label) {

                    if (i > 3)
                        break;

                    if (StringHelper.isNotEmpty(item)) {
                        TextView textView = (TextView) inflater.inflate(R.layout.item_rebate_can_use, null);

                        if (position > adapter.chosenList.size() + 1) {
                            textView.setBackgroundResource(R.drawable.rebate_tag_bg);
                            textView.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
                        }

                        textView.setText(item);
                        textView.setLayoutParams(params);
                        ++i;

                        canUseLayout.addView(textView);
                    }
                }

                canUseLayout.setVisibility(View.VISIBLE);
            } else {
                canUseLayout.setVisibility(View.GONE);
            }
        }

}
