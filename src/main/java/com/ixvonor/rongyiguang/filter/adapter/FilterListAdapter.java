/*
 * Shows Filter items in a list adapter that marks one position as selected. getView reuses a
 * convert view, with its holder kept in the view's tag, and fills in the name. It shows or hides
 * the icon depending on resId. It then styles the row: with useBackground the selected row gets
 * the selected background and the others the normal one, and without it only the name's text color
 * changes. The two setters only store values, so the change appears the next time getView runs.
 */
package com.ixvonor.rongyiguang.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BaseAbstractAdapter;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import butterknife.ButterKnife;

/**
 * 通用筛选Adapter Bind(Filter).
 *
 */
public class FilterListAdapter extends BaseAbstractAdapter<Filter> {
    /**
     * Position 0 starts selected; an index outside the item range marks no row.
     */
    private int selectedIndex = 0;
    private boolean useBackground = true;

    public FilterListAdapter(Context context) {
        super(context);

    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setUseBackground(boolean useBackground) {
        this.useBackground = useBackground;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params of item_filter_view.
            convertView = layoutInflater.inflate(R.layout.item_filter_view, null, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).name);
        // A resId of 0 is treated as no icon, and the icon view is hidden.
        if (items.get(position).resId != 0) {
            holder.iconView.setImageResource(items.get(position).resId);
            ViewHelper.setGone(holder.iconView, false);
        } else {
            ViewHelper.setGone(holder.iconView, true);
        }
        // Both branches set the same property because convert views are reused; without resetting
        // it, a recycled row would keep a previous row's selected look.
        if (this.selectedIndex == position) {
            if (this.useBackground) {
                convertView.setBackgroundResource(R.drawable.filter_item_selected_bg);
            } else {
                holder.nameView.setTextColor(mContext.getResources().getColor(R.color.main_pink));
            }
        } else {
            if (this.useBackground) {
                convertView.setBackgroundResource(R.drawable.filter_item_normal_bg);
            } else {
                holder.nameView.setTextColor(mContext.getResources().getColorStateList(R.color.tab_text_selector));
            }
        }
        return convertView;
    }

    public static class ViewHolder {

        final FilterListAdapter adapter;

        TextView nameView;
        ImageView iconView;


        public ViewHolder(FilterListAdapter adapter, View view){
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }

    }
}
