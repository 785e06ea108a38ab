/*
 * Feeds a RecyclerView one list made of two sections: a usable-count label at position 0, the
 * chosen rebates, an unusable-count label, then the unchosen rebates. getItemViewType,
 * onBindViewHolder and getItem map positions with the same ranges, and onBindViewHolder casts
 * holders on the strength of that agreement, so the three must change together. Selection state,
 * the shared backgrounds and the context live here and are read and written by the rebate row
 * holders.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RebateDetail;

import java.util.ArrayList;

public class CommodityRebateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Index of the row showing the check mark, -1 for none; written by row binds and by
     * toggleSelection.
     */
    protected int selectedPosition = -1;
    /**
     * couponCode of the chosen rebate, null until set, an empty string after a clear; set by
     * setChosenData or a row tap.
     */
    protected String selectedCouponCode;

    ArrayList<RebateDetail> chosenList = new ArrayList<>();
    // 能使用的返利详情列表

    private ArrayList<RebateDetail> unchosenList = new ArrayList<>();
    // 不能使用的返利详情列表

    Drawable zeroTypeBackground;
    // type 为 "0" 的返利背景

    Drawable defaultBackground;
    // 其它类型的返利背景

    Drawable disabledBackground;
    // 不可使用的返利背景

    public CommodityRebateAdapter(Context context) {
        // Each drawable is loaded once, and that one instance is used as the background by every
        // row that shows it.
        mContext = context;
        zeroTypeBackground = mContext.getResources().getDrawable(R.drawable.rebate_zero_type_bg);
        defaultBackground = mContext.getResources().getDrawable(R.drawable.rebate_default_bg);
        disabledBackground = mContext.getResources().getDrawable(R.drawable.rebate_disabled_bg);
    }

    public void setChosenData(ArrayList<RebateDetail> data, String couponCode) {
        // Null or empty data is ignored, so the previous rows and selectedCouponCode remain; the
        // section cannot be emptied through here.
        if (null != data && data.size() > 0) {
            chosenList.clear();
            chosenList.addAll(data);
            selectedCouponCode = couponCode;

            notifyDataSetChanged();
        }
    }

    public void setUnchosenData(ArrayList<RebateDetail> data) {
        // Same rule as setChosenData: null or empty data leaves the unusable section unchanged.
        if (null != data && data.size() > 0) {
            unchosenList.clear();
            unchosenList.addAll(data);

            notifyDataSetChanged();
        }
    }

    public int getChosenCount() {
        return chosenList.size();
    }

    /**
     * Maps a position to its rebate, or null for either label row. With two chosen and three
     * unchosen items, position 1 gives chosenList[0], 3 is the second label, 4 gives
     * unchosenList[0] because two label rows are skipped, and 6 gives unchosenList[2].
     */
    public RebateDetail getItem(int position) {

        int chosenSize = chosenList.size();

        RebateDetail item = null;

        if (position != 0) {
            if (position > 0 && position < (chosenSize + 1)) {
                item = chosenList.get(position - 1);
            } else if (position != (chosenSize + 1)) {
                // 跳过两个标签行
                item = unchosenList.get(position - chosenSize - 2);
            }
        }

        return item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        // Both label types share one layout and holder, and both data types share another; any
        // unmatched type falls to the rebate row.
        if (viewType == CommodityRebateAdapter$EViewType.CHOOSE_LABEL.ordinal()) {
            return new CommodityRebateAdapter$CommodityRebateLabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_rebate_label, viewGroup, false));
        } else if (viewType == CommodityRebateAdapter$EViewType.CHOOSE_DATA.ordinal()) {
            return new CommodityRebateAdapter$CommodityRebateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rebate, viewGroup, false), this);
        } else if (viewType == CommodityRebateAdapter$EViewType.UNCHOOSE_LABEL.ordinal()) {
            return new CommodityRebateAdapter$CommodityRebateLabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_rebate_label, viewGroup, false));
        } else {
            return new CommodityRebateAdapter$CommodityRebateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rebate, viewGroup, false), this);
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        // Usable rows are bound with the check image shown, unusable rows with it hidden.
        int chosenSize = chosenList.size();
        int unchosenSize = unchosenList.size();

        // The two label rows differ only in their count text and viewNull, hidden on the usable
        // label and shown on the unusable one.
        if (position == 0) { // 可使用返利标签
            ((CommodityRebateAdapter$CommodityRebateLabelViewHolder) holder).tvLabel.setText(String.format(mContext.getString(R.string.rebate_usable_count_format), chosenSize));
            ((CommodityRebateAdapter$CommodityRebateLabelViewHolder) holder).viewNull.setVisibility(View.GONE);
        } else if (position > 0 && position < (chosenSize + 1)) { // 可使用返利列表
            ((CommodityRebateAdapter$CommodityRebateViewHolder) holder).bind(getItem(position), position, true);
        } else if (position == (chosenSize + 1)) { // 不可使用的返利标签
            ((CommodityRebateAdapter$CommodityRebateLabelViewHolder) holder).tvLabel.setText(String.format(mContext.getString(R.string.rebate_unusable_count_format), unchosenSize));
            ((CommodityRebateAdapter$CommodityRebateLabelViewHolder) holder).viewNull.setVisibility(View.VISIBLE);
        } else {
            ((CommodityRebateAdapter$CommodityRebateViewHolder) holder).bind(getItem(position), position, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int chosenSize = chosenList.size();

        if (position == 0) { // 可使用的返利标签
            return CommodityRebateAdapter$EViewType.CHOOSE_LABEL.ordinal();
        } else if (position > 0 && position < (chosenSize + 1)) { // 可使用的返利列表
            return CommodityRebateAdapter$EViewType.CHOOSE_DATA.ordinal();
        } else if (position == (chosenSize + 1)) { // 不可使用的返利标签
            return CommodityRebateAdapter$EViewType.UNCHOOSE_LABEL.ordinal();
        } else { // 不可使用的返利列表
            return CommodityRebateAdapter$EViewType.UNCHOOSE_DATA.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // Both label rows are always counted, so empty lists still give 2 rows; two chosen and
        // three unchosen give 7.
        return 2 + chosenList.size() + unchosenList.size();
    }
}
