package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

public class CityListAdapter$CityViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    CityListAdapter adapter;

    CityListAdapter$CityViewHolder(View itemView, CityListAdapter adapter) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }

    /**
     * A null city leaves the text unchanged, so a recycled row keeps the name it last showed.
     */
    final void bindCity(City city) {
        if (city != null) {
            nameView.setText(city.cityName);
        }
    }

    /**
     * Saves the chosen city's name and id, posts the city on the EventBus, then finishes the host.
     * mContext must be an Activity, or the cast throws.
     */
    void chooseCity() {
        City city = adapter.getItem(getPosition());
        if (city == null) {
            return;
        }
        SharedPreferencesHelper.getInstance().putString("chooseCity", city.cityName);
        SharedPreferencesHelper.getInstance().putString("chooseCityId", city.id);
        EventBus.getDefault().post(city);
        ((Activity) adapter.mContext).finish();
    }
}
