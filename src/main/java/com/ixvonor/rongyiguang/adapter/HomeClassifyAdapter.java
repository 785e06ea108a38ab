/*
 * Adapter for a home classify menu of HomeClassify items, showing each category's name and an icon
 * loaded by Picasso. It keeps one selected index; setSelectIndex stores it and calls
 * notifyDataSetChanged so the list rebinds, and getView paints the selected row with one color and
 * all other rows with another.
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
import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.squareup.picasso.Picasso;

public class HomeClassifyAdapter extends AbstractAdapter<HomeClassify> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mSelectIndex = 0;

    public HomeClassifyAdapter(Context context) {
        super(context);
    }

    public void setSelectIndex(int index) {
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_home_classify, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a background because rows are recycled; without the else branch a
        // reused row could keep the highlight of the row it showed before.
        if (mSelectIndex == position) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.slid_menu_translation));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.translation));
        }

        holder.mTvClassifyName.setText(mListData.get(position).getCatName());
        // Picasso loads the icon from the category's icon value asynchronously into the row's
        // image view.
        Picasso.with(mContext).load(mListData.get(position).getCatIcon()).into(holder.mIvImg);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_img)
        ImageView mIvImg;
        @InjectView(R.id.tv_classify_name)
        TextView mTvClassifyName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }


    }
}
