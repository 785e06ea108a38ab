/*
 * Lists Filter entries as floor rows for one mall. Each entry's name is split into a number part
 * and a one-character tag, and its category and shop text are shown. The mall id comes in through
 * the constructor and the title through setTitle; the row click listener reads both when it opens
 * MallAllBrandsActivity. onCreateViewHolder builds a MallFloorShopViewHolder, and onBindViewHolder
 * hands it to bindHolder to fill its views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class MallFloorShopAdapter extends BaseRecyclerViewAdapter<Filter> {


    String title;
    final String mallId;

    public MallFloorShopAdapter(Context context, String mallId) {
        super(context);
        this.mallId = mallId;
    }

    /**
     * The click listener reads this value when a row is tapped, so it has to be set before then;
     * until it is set, it stays null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallFloorShopViewHolder(layoutInflater.inflate(R.layout.item_mall_floor_shop, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallFloorShopViewHolder)
            bindHolder((MallFloorShopViewHolder) holder, position);
    }

    private void bindHolder(MallFloorShopViewHolder mallAlphabet, int position) {
        String number = items.get(position).name;
        // Names of two or more characters are split before the last character, so "12B" puts 12 in
        // numberView and B in tagView. Shorter names go whole into numberView, and the tag is
        // hidden.
        if (StringHelper.isNotEmpty(number) && number.length() >= 2) {
            String numberText = number.substring(0, number.length() - 1);
            String tagText = number.substring(number.length() - 1, number.length());
            mallAlphabet.numberView.setText(numberText);
            mallAlphabet.tagView.setText(tagText);
            mallAlphabet.tagView.setVisibility(View.VISIBLE);
        } else {
            mallAlphabet.numberView.setText(number);
            mallAlphabet.tagView.setVisibility(View.GONE);
        }


        if (StringHelper.isNotEmpty(items.get(position).showCate)) {
            mallAlphabet.titleView.setText(items.get(position).showCate);
            ViewHelper.setGone(mallAlphabet.titleView, false);
        } else {
            // INVISIBLE, unlike GONE, keeps the space the view takes up in the layout while
            // showing no text.
            mallAlphabet.titleView.setVisibility(View.INVISIBLE);
        }


        if (StringHelper.isNotEmpty(items.get(position).showShop)) {
            mallAlphabet.nameView.setText(items.get(position).showShop);
            ViewHelper.setGone(mallAlphabet.nameView, false);
        } else {
            mallAlphabet.nameView.setVisibility(View.INVISIBLE);
        }


    }

    static class MallFloorShopViewHolder extends RecyclerView.ViewHolder {

        TextView numberView;
        TextView tagView;
        TextView titleView;
        TextView nameView;
        MallFloorShopAdapter adapter;
        /**
         * The listener is attached once per holder and looks up the position at click time, so a
         * recycled holder needs no new listener.
         */
        MallFloorShopViewHolder(View itemView,MallFloorShopAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter=adapter;
            itemView.setOnClickListener(new MallFloorShopItemClickListener(this));
        }
    }
}
