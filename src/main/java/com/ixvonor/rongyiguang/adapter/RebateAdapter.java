/*
 * Shows a list of rebate coupons, and in check mode lets the user pick one coupon to hand back to
 * the caller. The adapter loads its backgrounds and status icons once, and every row holder reads
 * them through its adapter reference. bind chooses the background from the type and then from the
 * status, fills in the labels, text and check icon, and compares the row with the selection. A tap
 * calls onRebateDetail, which either opens RebateDetailActivity or goes to onCheck. onCheck
 * changes the selection, posts on EventBus and finishes the hosting Activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.ixvonor.rongyiguang.ui.RebateDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

public class RebateAdapter extends BaseRecyclerViewAdapter<RebateDetail> {
    //记录当前选中的位置
    int selectedPosition = -1;
    /**
     * The selection from before the latest tap in onCheck.
     */
    int lastSelectedPosition = -1;

    final Context mContext;
    private final LayoutInflater layoutInflater;
    /**
     * These drawables are loaded once in the constructor and shared by every row, so bind does not
     * fetch resources for each row.
     */
    Drawable discountBackground;
    Drawable defaultBackground;
    Drawable usedBackground;
    Drawable expiringIcon;
    Drawable expiredIcon;
    // 是否显示选中的图标
    boolean isShowCheck = false;

    public RebateAdapter(Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        discountBackground = mContext.getResources().getDrawable(R.drawable.bg_new_red_bag);
        defaultBackground = mContext.getResources().getDrawable(R.drawable.couponbg);
        usedBackground = mContext.getResources().getDrawable(R.drawable.couponbg_used);
        expiringIcon = mContext.getResources().getDrawable(R.drawable.icon_legend_expiring);
        expiredIcon = mContext.getResources().getDrawable(R.drawable.icon_legend_expired);
    }

    /**
     * The old row is refreshed first so that it rebinds with the unchecked icon, and then the new
     * row is stored and refreshed. For example, moving from 2 to 5 rebinds row 2 as unchecked and
     * row 5 as checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RebateViewHolder(layoutInflater.inflate(R.layout.item_rebate, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only RebateViewHolder rows are bound. Any other holder type is left untouched.
        if (viewHolder instanceof RebateViewHolder) {
            RebateDetail rebateDetail = getItem(i);
            ((RebateViewHolder) viewHolder).bind(rebateDetail, i);
        }
    }

    static class RebateViewHolder extends RecyclerView.ViewHolder {
        TextView rebateValueView;
        TextView commodityNameView;
        LinearLayout canUseLabelLayout;
        TextView usefulTimeView;
        LinearLayout rebateLayout;
        ImageView statusImage;
        ImageView checkImage;
        private RebateAdapter adapter;

        public RebateViewHolder(View itemView, RebateAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
        }

        public void bind(RebateDetail detail, int position) {
            if (detail != null) {
                if (StringHelper.isNotEmpty(detail.discount)) {
                    // The cast cuts the fraction off, so "12.8" gives "￥12". The span starts at
                    // index 1, which doubles the size of the digits and leaves the currency sign
                    // at normal size. A discount that is not a number makes parseDouble throw
                    // NumberFormatException.
                    String rebateStr = "\uffe5" + (long) Double.parseDouble(detail.discount);
                    SpannableString spannableString = new SpannableString(rebateStr);
                    spannableString.setSpan(new RelativeSizeSpan(2.0f), 1, rebateStr.length(), 0);
                    rebateValueView.setText(spannableString);
                }

                // Type "0" gets the discount background. Any other type, or no type at all, gets
                // the default background, and every branch adds the labels.
                if (StringHelper.isNotEmpty(detail.type)) {
                    if ("0".equals(detail.type)) {
                        rebateLayout.setBackgroundDrawable(adapter.discountBackground);
                        addLabels(detail);
                    } else {
                        rebateLayout.setBackgroundDrawable(adapter.defaultBackground);
                        addLabels(detail);
                    }
                } else {
                    rebateLayout.setBackgroundDrawable(adapter.defaultBackground);
                    addLabels(detail);
                }


                // This step must come after the type step because status 1 or 2 replaces the
                // background chosen there with usedBackground. Status 1 shows the expiring icon
                // and status 2 the expired icon. Any other status hides the icon.
                if (detail.status == 1 || detail.status == 2) {
                    rebateLayout.setBackgroundDrawable(adapter.usedBackground);
                    if (detail.status == 1) {
                        statusImage.setImageDrawable(adapter.expiringIcon);
                        statusImage.setVisibility(View.VISIBLE);
                    } else if (detail.status == 2) {
                        statusImage.setImageDrawable(adapter.expiredIcon);
                        statusImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    statusImage.setVisibility(View.GONE);
                }

                if (StringHelper.isNotEmpty(detail.title)) {
                    commodityNameView.setText(detail.title);
                } else {
                    commodityNameView.setText("");
                }

                if (StringHelper.isNotEmpty(detail.validEndDate)) {
                    usefulTimeView.setText(String.format(adapter.mContext.getString(R.string.useful_time_hint), detail.validEndDate));
                } else {
                    usefulTimeView.setText("");
                }
                // In check mode exactly one row can show the checked icon: the one whose position
                // equals selectedPosition.
                if (adapter.isShowCheck) {
                    checkImage.setVisibility(View.VISIBLE);
                    if (position == adapter.getSelectedPosition()) {
                        checkImage.setImageResource(R.drawable.point_multi);
                    } else {
                        checkImage.setImageResource(R.drawable.point_multi_un);
                    }
                } else {
                    checkImage.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows at most three labels and skips empty ones. index counts only the labels actually
         * added, so empty strings do not use up a slot: for ["A", "", "B", "C", "D"] the row shows
         * A, B and C. The container is emptied first so that a recycled row does not keep the
         * labels of its earlier item. All labels share one LayoutParams with a 4dp right margin.
         */
        private void addLabels(RebateDetail detail) {
            if (detail.label != null && detail.label.size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(adapter.mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, Utils.dip2px(adapter.mContext, 4.0f), 0);
                int index = 1;
                canUseLabelLayout.removeAllViews();
                for (String s : detail.label) {
                    if (index > 3) break;
                    if (!StringHelper.isNotEmpty(s)) continue;
                    TextView textView = (TextView) inflater.inflate(R.layout.text_box, null);
                    // Used or expiring coupons get grey tags to match usedBackground.
                    if (detail.status == 1 || detail.status == 2) {
                        textView.setBackgroundResource(R.drawable.tag_grey);
                        textView.setTextColor(adapter.mContext.getResources().getColor(R.color.c10));
                    }
                    textView.setText(s);
                    textView.setLayoutParams(layoutParams);
                    index++;
                    // 添加到容器中
                    canUseLabelLayout.addView(textView);
                }
                canUseLabelLayout.setVisibility(View.VISIBLE);
            } else {
                canUseLabelLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Tapping the selected row sets the selection to -1, and tapping any other row moves the
         * selection there. lastSelectedPosition keeps the value from before the tap so the change
         * can be detected. For example, if 3 is selected and row 5 is tapped, item 5 gets
         * isShowCheck true. Tapping 3 again instead gives item 3 isShowCheck false. In both cases
         * the tapped row's detail is posted.
         */
        void onCheck() {
            int pos = getPosition();
            adapter.lastSelectedPosition = adapter.selectedPosition;
            if (adapter.selectedPosition == pos) {
                adapter.selectedPosition = -1;
                adapter.notifyItemChanged(pos);
            } else {
                adapter.setSelectedPosition(pos);
            }
            RebateDetail detail = adapter.getItem(getPosition());
            if (detail != null) {
                if (adapter.lastSelectedPosition != adapter.selectedPosition) {
                    if (adapter.selectedPosition != -1) {
                        RebateDetail rebateDetail = adapter.getItem(adapter.selectedPosition);
                        if (rebateDetail != null) {
                            rebateDetail.isShowCheck = true;
                            EventBus.getDefault().post(detail);
                        }
                    } else if (adapter.lastSelectedPosition >= 0) {
                        RebateDetail rebateDetail = adapter.getItem(adapter.lastSelectedPosition);
                        if (rebateDetail != null) {
                            rebateDetail.isShowCheck = false;
                            EventBus.getDefault().post(detail);
                        }
                    }
                }
                ((Activity) adapter.mContext).finish();
            }
        }

        /**
         * In check mode a tap on the row acts as a selection. Otherwise a tap opens
         * RebateDetailActivity with the couponCode as "id", except for coupons with status 1 or 2,
         * where nothing happens.
         */
        void onRebateDetail() {
            RebateDetail detail = adapter.getItem(getPosition());
            if (detail != null) {
                boolean shownAsUsed = detail.status == 1 || detail.status == 2;
                if (adapter.isShowCheck) {
                    onCheck();
                } else if (!shownAsUsed) {
                    Intent intent = new Intent(adapter.mContext, RebateDetailActivity.class);
                    intent.setExtrasClassLoader(RebateDetail.class.getClassLoader());
                    intent.putExtra("id", detail.couponCode);
                    adapter.mContext.startActivity(intent);
                }
            }
        }
    }
}
