/*
 * List adapter for downloadable apps, backed by an ArrayList of AppData. setData swaps the whole
 * list and redraws, and both getItemCount and getItem handle a null list. Each bind looks up its
 * AppData by position and passes it to an AppInfoViewHolder. Holders receive the adapter so they
 * can reach mContext and getItem when clicked.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.AppData;

import java.util.ArrayList;

public class AppDownloadAdapter extends RecyclerView.Adapter {
    Context mContext;
    private LayoutInflater layoutInflater;
    private ArrayList<AppData> appDataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AppDownloadAdapter$AppInfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AppDownloadAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }


    public void setData(ArrayList<AppData> appDataList) {
        this.appDataList = appDataList;
        // The list is kept by reference, so later changes the caller makes to it appear only after
        // another notify.
        notifyDataSetChanged();
    }

    public AppData getItem(int position) {
        AppData appData = null;
        // Negative or out-of-range positions and a null list all return null, which bindData
        // ignores.
        if (null != appDataList && position >= 0 && (position < appDataList.size())) {

            appData = appDataList.get(position);
        }
        return appData;
    }

    public void bindHolder(AppDownloadAdapter$AppInfoViewHolder holder, int position) {
        AppData appData = getItem(position);

        holder.bindData(appData);
    }

    public AppDownloadAdapter$AppInfoViewHolder createHolder(ViewGroup parent, int viewType) {

        return new AppDownloadAdapter$AppInfoViewHolder(layoutInflater.inflate(R.layout.item_app_info, parent, false)
                , this);
    }

    @Override
    public int getItemCount() {
        return null != appDataList ? appDataList.size() : 0;
    }
}
