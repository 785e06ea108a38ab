/*
 * Lists the steps of a route plan in a ListView adapter. It reuses each row's holder through the
 * view tag and lets the holder choose icons from the row's position and the total count.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.RoutePlanDetail;

public class PathDetailAdapter extends BaseAbstractAdapter<RoutePlanDetail> {


    public PathDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        PathDetailAdapter$PathDetailViewHolder holder;
        // A new row inflates the layout and stores its holder as the tag, and a recycled row reads
        // that holder back, so each view keeps the holder made for it.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_path_detail, viewGroup, false);
            holder = new PathDetailAdapter$PathDetailViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PathDetailAdapter$PathDetailViewHolder) view.getTag();
        }

        if (holder != null) {
            // getCount is passed so the holder can recognise the last row.
            holder.bind(getItem(position), position, getCount());
        }


        return view;
    }
}
