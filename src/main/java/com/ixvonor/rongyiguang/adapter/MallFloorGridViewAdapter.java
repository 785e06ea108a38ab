/*
 * Shows Filter names as a grid of text cells. The list comes either from the constructor or from
 * AbstractAdapter. getView reuses the holder in a recycled cell's tag and sets the item's name. An
 * optional floor mode also applies a selector background to the text.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

public class MallFloorGridViewAdapter extends AbstractAdapter<Filter> {
    /**
     * Read on every getView call, so changing it affects only cells that are bound afterward.
     */
    private boolean isFloorType;

    /**
     * Replaces the list after the base constructor has run, so this list is the one getView reads.
     */
    public MallFloorGridViewAdapter(Context context, ArrayList<Filter> listData) {
        this(context);
        mListData = listData;
    }

    public MallFloorGridViewAdapter(Context context) {
        super(context);
    }

    public void setFloorType(boolean isFloorType) {
        this.isFloorType = isFloorType;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_mall_floor_list_view, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // With no list set, the cell keeps its inflated text and only the background rule below
        // applies.
        if (mListData != null) {
            mViewHolder.tv_mall_floor_list.setText(mListData.get(position).getName());
        }
        // When floor mode is off, the background is not changed here, and the layout's own
        // background stays.
        if (isFloorType) {
            mViewHolder.tv_mall_floor_list.setBackgroundResource(R.drawable.mall_classfiy_sub_list_selector);

        }

        return convertView;
    }


    /*****************
     * View Holder
     *****************/
    protected class ViewHolder {

        @InjectView(R.id.mall_floor_list)
        TextView tv_mall_floor_list;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
