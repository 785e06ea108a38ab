/*
 * Shows the adapter's city in the list header; when tapped, it saves that city as the chosen one,
 * posts it on the EventBus and finishes the hosting Activity, so adapter.mContext must be an
 * Activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

class CityListAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    CityListAdapter adapter;

    CityListAdapter$HeaderViewHolder(View itemView, CityListAdapter adapter) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }

    /**
     * A null city leaves the view's existing text unchanged.
     */
    final void bindCity(City city) {
        if (city != null) {
            this.nameView.setText(city.cityName);
        }
    }

    void chooseCity() {
        if (this.adapter.city == null) {
            return;
        }
        // A name that passes Utils.isCityExists is stored as is; otherwise a fixed fallback name
        // is saved. Both branches store an empty id, and adapter.city is posted either way, even
        // when the saved name is the fallback.
        if (Utils.isCityExists(this.adapter.city.cityName)) {
            SharedPreferencesHelper.getInstance().putString("chooseCity", this.adapter.city.cityName);
            SharedPreferencesHelper.getInstance().putString("chooseCityId", "");
        } else {
            SharedPreferencesHelper.getInstance().putString("chooseCity", "上海");
            SharedPreferencesHelper.getInstance().putString("chooseCityId", "");
        }
        EventBus.getDefault().post(this.adapter.city);
        ((Activity) this.adapter.mContext).finish();
    }
}
