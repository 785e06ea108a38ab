/*
 * Feeds a city-picking list with one header row and no footer: the header shows the City held by
 * the adapter, and each content row shows a City item. Tapping either kind of row with a non-null
 * city saves the choice and finishes the host, so mContext must be an Activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.City;

public class CityListAdapter extends BaseMultipleItemAdapter<City> {

    /**
     * Header city. It stays null with the one-argument constructor, and then the header shows no
     * name and ignores taps.
     */
    City city;

    public CityListAdapter(Context context) {
        super(context);
        this.headerCount = 1;
        this.footerCount = 0;
    }

    public CityListAdapter(Context context, City city) {
        this(context);
        this.city = city;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Binding is chosen by holder type, so the header binds the adapter's city instead of a
        // list item.
        if (holder instanceof CityListAdapter$HeaderViewHolder) {
            ((CityListAdapter$HeaderViewHolder) holder).bindCity(city);
        } else if (holder instanceof CityListAdapter$CityViewHolder) {
            ((CityListAdapter$CityViewHolder) holder).bindCity(getItem(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new CityListAdapter$HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_header_view, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        return new CityListAdapter$CityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_view, parent, false), this);
    }
}
