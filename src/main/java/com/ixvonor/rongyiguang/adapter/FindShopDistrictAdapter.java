/*
 * Supplies district rows for a list-style adapter. getView inflates item_find_shop_2 only when no
 * recycled view is given, keeps the row's holder in the view tag and sets the row text to the
 * district's name.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;

public class FindShopDistrictAdapter extends BaseAbstractAdapter<Filter> {

    public FindShopDistrictAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindShopDistrictAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_find_shop_2, parent, false);
            viewHolder = new FindShopDistrictAdapter$ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled convertView already carries the holder stored when it was inflated, so no
            // new view lookup is needed.
            viewHolder = (FindShopDistrictAdapter$ViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(items.get(position).name);
        return convertView;
    }

}
