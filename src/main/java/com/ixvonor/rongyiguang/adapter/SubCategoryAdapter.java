/*
 * Fills rows from a list of Filter categories, each row showing a picture and a name, and opens a
 * shop list when a category is tapped. getView reuses a recycled row and the holder tagged on it
 * when one is given. It loads the picture with Picasso or shows a default drawable. While item
 * clicks are enabled, it attaches a listener that starts ShopMallActivity with the category id in
 * the extras.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class SubCategoryAdapter extends BaseAbstractAdapter<Filter> {
    /**
     * Read on each getView call, so changing it affects only rows bound afterwards.
     */
    public boolean itemClickEnabled = true;

    public SubCategoryAdapter(Context context) {
        super(context);
    }
    public void setItemClickEnabled(boolean itemClickEnabled){
        this.itemClickEnabled = itemClickEnabled;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // The holder is stored as the row's tag on first inflation, so later calls that pass this
        // recycled row skip the ButterKnife lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.general_category_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty or missing picture url skips Picasso and shows the default drawable directly;
        // otherwise the default serves as placeholder until the load completes.
        if (StringHelper.isNotEmpty(items.get(position).picture)) {
            Picasso.with(mContext).load(items.get(position).picture).placeholder(R.drawable.default_shopmall).into(holder.ivPicture);
        } else {
            holder.ivPicture.setImageResource(R.drawable.default_shopmall);
        }
        holder.tvName.setText(items.get(position).name);
        holder.tvName.setTextSize(14);
        if(itemClickEnabled) {
            // A new listener capturing this position is set on each bind, so a recycled row's
            // listener is replaced with one for the item it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the "more" entry opens no shop list
                    if (!"more".equals(items.get(position).id)) {
                        Intent intent = new Intent();
                        intent.putExtra("classifyId", items.get(position).id);
                        intent.putExtra("zone_id", "all");
                        intent.putExtra("title", Utils.getFilterNameById(items.get(position).id));
                        intent.setClass(mContext, ShopMallActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPicture;
        TextView tvName;

        ViewHolder(View container) {
            ButterKnife.inject(this, container);
        }
    }

}
