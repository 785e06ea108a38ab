/*
 * Lists the steps of a route, one row per RoutePlanDetail, with an icon chosen by the step's place
 * in the list. getView reuses or creates the row holder and sets the step title. It then decides
 * the icon and whether the connecting line shows: end marker for the last step, local marker for
 * the first, and a bus or walking icon by type in between.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RoutePlanDetail;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class NavigationLineDetailAdapter extends AbstractAdapter<RoutePlanDetail>{
    public NavigationLineDetailAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent without attaching gives the row the list's layout
            // parameters.
            convertView = mLayoutInflater.inflate(R.layout.item_line_detail_view, parent, false);
            viewHolder =  new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTvTitle.setText(mListData.get(position).title);
        //the last one item
        if (position == mListData.size() - 1){
            ViewHelper.setGone(viewHolder.mIvLine, true);
            viewHolder.mIvStatus.setImageResource(R.drawable.ic_map_end);
        }else if (position == 0){
            ViewHelper.setGone(viewHolder.mIvLine, false);
            viewHolder.mIvStatus.setImageResource(R.drawable.ic_map_local);
        }else {
            ViewHelper.setGone(viewHolder.mIvLine, false);
            // The type match ignores case, so "subway" and "SUBWAY" both give the bus icon; any
            // other type, including null, gives the step icon.
            if ("SUBWAY".equalsIgnoreCase(mListData.get(position).type)){
                viewHolder.mIvStatus.setImageResource(R.drawable.ic_bus);
            }else {
                viewHolder.mIvStatus.setImageResource(R.drawable.ic_step);
            }
        }
        return convertView;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; it is stored in each row's tag.
     */
    static class ViewHolder{
        @InjectView(R.id.iv_status)
        ImageView mIvStatus;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.iv_line)
        ImageView mIvLine;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
