/*
 * Adapter for header classify cells built from PageClassify items, each showing a picture and a
 * name and opening another screen when tapped. getView recycles cells through a ViewHolder in the
 * tag, sizes the picture from the screen width when the item has an image id, and installs a click
 * listener bound to that position. The last position opens ClassifyActivity; every other position
 * opens ShopMallActivity filtered by the item's id.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.PageClassify;
import com.ixvonor.rongyiguang.ui.ClassifyActivity;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.Utils;

public class HeadClassifyAdapter extends AbstractAdapter<PageClassify> {

    public HeadClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_head_classify, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An image id of 0 skips both the sizing and the image assignment.
        if (mListData.get(position).getImageId() != 0) {
            // Width is half the screen minus the dip2px value for 16, height is 60 percent of that
            // width: if getScreenWidth returns 1080 and dip2px returns 48, width is 540 - 48 = 492
            // and height is (int) 295.2 = 295.
            int width = Utils.getScreenWidth(mContext) / 2 - Utils.dip2px(mContext, 16.0F);
            ViewGroup.LayoutParams params = holder.mIvPicture.getLayoutParams();
            params.width = width;
            params.height = (int)(width * 0.6);
            holder.mIvPicture.setLayoutParams(params);
            // The name view receives the same params object, so it takes the picture's width and
            // height.
            holder.mTvName.setLayoutParams(params);
            holder.mIvPicture.setImageResource(mListData.get(position).getImageId());
        }
        holder.mTvName.setText(mListData.get(position).getName());
        // A new listener replaces the previous one on every bind, so a recycled cell acts on the
        // position it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison uses the list size at click time, so only the final item routes
                // to ClassifyActivity; the others pass the item id, the fixed zone code "all" and
                // a title looked up from the id.
                if (position != mListData.size() - 1) {
                    Intent intent = new Intent();
                    intent.putExtra("classifyId", mListData.get(position).getId());
                    intent.putExtra("zoneCode", "all");
                    intent.putExtra("title", Utils.getFilterNameById(mListData.get(position).getId()));
                    intent.setClass(mContext, ShopMallActivity.class);
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, ClassifyActivity.class));
                }

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_picture)
        ImageView mIvPicture;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
