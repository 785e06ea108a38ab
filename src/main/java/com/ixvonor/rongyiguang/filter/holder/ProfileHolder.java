/*
 * Renders a tree node that carries city data as a row showing the city name, and writes the tree's
 * expand or collapse state back into that city object whenever the node is toggled.
 */
package com.ixvonor.rongyiguang.filter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CityData;
import com.unnamed.b.atv.model.TreeNode;

public class ProfileHolder extends TreeNode.BaseNodeViewHolder<CityData> {
    final LayoutInflater inflater;
    CityData cityData;
    public ProfileHolder(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View createNodeView(TreeNode node, final CityData city) {
        final View v = inflater.inflate(R.layout.province_item, null, false);
        TextView tvValue= (TextView) v.findViewById(R.id.node_value);
        tvValue.setText(city.cityName);
        // Holds the last city rendered by this holder, which toggle then writes to. createNodeView
        // must therefore run before toggle.
        this.cityData = city;

        return v;
    }

    // style resource for the node container
    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyle;
    }

    @Override
    public void toggle(boolean active) {
        cityData.isExpend=active;
    }
}
