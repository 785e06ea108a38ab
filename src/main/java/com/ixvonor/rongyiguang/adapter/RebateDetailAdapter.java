/*
 * Shows one rebate's detail as a header above the commodity rows that CommodityAdapter provides.
 * createHeaderHolder builds the header holder, and onBindViewHolder fills it from the single
 * rebateDetail field. It passes CommodityAdapter$CommodityViewHolder rows to the superclass and
 * ignores any other holder. The header holder loads its large backgrounds when it is created. Its
 * bind chooses the layout by the rebate's type and fills in the text fields, and it reads
 * isShowCanUsedCommodity from the adapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class RebateDetailAdapter extends CommodityAdapter {
    /**
     * Every header bind uses this one object, so the header always shows the same rebate whatever
     * its position.
     */
    private RebateDetail rebateDetail;
    boolean isShowCanUsedCommodity;


    protected RebateDetailAdapter() {
        // The superclass receives null.
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup) {
        // The header uses the full rebate detail layout, and the holder keeps this adapter so that
        // bind can read mContext and isShowCanUsedCommodity.
        return new RebateDetailViewHolder(layoutInflater.inflate(R.layout.activity_rebate_detail, viewGroup, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup viewGroup) {
        return super.createContentHolder(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup viewGroup) {
        return super.createBottomHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RebateDetailViewHolder) {
            RebateDetailViewHolder holder = (RebateDetailViewHolder) viewHolder;
            holder.bind(rebateDetail);
        } else if (viewHolder instanceof CommodityAdapter$CommodityViewHolder) {
            super.onBindViewHolder(viewHolder, i);
        }
    }

    public static class RebateDetailViewHolder extends RecyclerView.ViewHolder {
        TextView rebateValueView;
        TextView descriptionView;
        TextView shopNameView;
        TextView detailView;
        TextView usefulTimeView;
        TextView instructionsView;
        TextView recommendView;
        LinearLayout backgroundLayout;
        TextView canUsedCommodityView;
        private RebateDetailAdapter adapter;
        private Drawable discountBackground;
        private Drawable defaultBackground;

        public RebateDetailViewHolder(View itemView, RebateDetailAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
            // Each header holder loads its own drawables through the adapter's context, so this
            // must run after the adapter field has been assigned.
            discountBackground = this.adapter.mContext.getResources().getDrawable(R.drawable.bg_red_bag_lg);
            defaultBackground = this.adapter.mContext.getResources().getDrawable(R.drawable.couponbg_lg);
        }

        public void bind(RebateDetail detail) {
            if (detail != null) {
                if (StringHelper.isNotEmpty(detail.discount)) {
                    // The fraction is cut off: "30.5" gives "￥30". Digits from index 1 are drawn
                    // at double size, and the currency sign at index 0 is raised as a superscript.
                    String rebateStr = "\uffe5" + (long) Double.parseDouble(detail.discount);
                    SpannableString spannableString = new SpannableString(rebateStr);
                    spannableString.setSpan(new RelativeSizeSpan(2.0f), 1, rebateStr.length(), 0);
                    spannableString.setSpan(new SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rebateValueView.setText(spannableString);
                }

                // Type "0" hides the link to usable commodities, uses the red background and shows
                // the full_rebate text. Type "1" shows the link only when isShowCanUsedCommodity
                // is set, uses the default background and appends the check text to the shop name.
                // Other types leave these views unchanged.
                if (StringHelper.isNotEmpty(detail.type)) {
                    if ("0".equals(detail.type)) {
                        canUsedCommodityView.setVisibility(View.GONE);
                        backgroundLayout.setBackgroundDrawable(discountBackground);
                        shopNameView.setText(adapter.mContext.getString(R.string.full_rebate));
                    } else if ("1".equals(detail.type)) {
                        if (adapter.isShowCanUsedCommodity) {
                            canUsedCommodityView.setVisibility(View.VISIBLE);
                            canUsedCommodityView.setText(adapter.mContext.getString(R.string.can_used_commodity));
                        } else {
                            canUsedCommodityView.setVisibility(View.GONE);
                        }
                        backgroundLayout.setBackgroundDrawable(defaultBackground);
                        if (StringHelper.isNotEmpty(detail.shopName)) {
                            shopNameView.setText(detail.shopName + adapter.mContext.getString(R.string.check));
                        }
                    }
                }
                // Description, title and end date are set only when present, so empty values keep
                // the text already in the view. Instructions and recommendation are cleared to ""
                // when they are empty.
                if (StringHelper.isNotEmpty(detail.description)) {
                    descriptionView.setText(detail.description);
                }
                if (StringHelper.isNotEmpty(detail.title)) {
                    detailView.setText(detail.title);
                }
                if (StringHelper.isNotEmpty(detail.validEndDate)) {
                    usefulTimeView.setText(String.format(adapter.mContext.getString(R.string.useful_time_hint), detail.validEndDate));
                }
                if (StringHelper.isNotEmpty(detail.useDescription)) {
                    instructionsView.setText(String.format(adapter.mContext.getString(R.string.usage_instructions_hint), detail.useDescription));
                } else {
                    instructionsView.setText("");
                }
                if (StringHelper.isNotEmpty(detail.recommend)) {
                    recommendView.setText(String.format(adapter.mContext.getString(R.string.recommend_prompt), detail.recommend));
                } else {
                    recommendView.setText("");
                }
            }
        }
    }
}
