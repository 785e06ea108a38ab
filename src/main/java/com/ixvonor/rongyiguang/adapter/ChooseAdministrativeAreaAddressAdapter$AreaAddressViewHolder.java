/*
 * Holds one province row in the area picker. bind writes the province name and rebuilds, inside
 * the row's container, a two-level tree: cities are the parents and their counties are the leaves.
 * Each county leaf carries a click listener that returns the full province, city and county choice
 * to the calling activity. The container is emptied on every bind because a recycled row would
 * otherwise keep the previous province's tree.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CityData;
import com.ixvonor.rongyiguang.bean.CountyData;
import com.ixvonor.rongyiguang.bean.ProvinceData;
import com.ixvonor.rongyiguang.filter.holder.AddressTreeItemHolder;
import com.ixvonor.rongyiguang.filter.holder.ProfileHolder;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

class ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder extends RecyclerView.ViewHolder {
    TextView                               nameText;
    RelativeLayout                         nodeContainer;
    ChooseAdministrativeAreaAddressAdapter adapter;


    ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder(View itemView, ChooseAdministrativeAreaAddressAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    public void bind(final ProvinceData province) {
        if (null == province) return;
        nameText.setText(province.provinceName);
        // The container is cleared before the empty-city check, so a province without cities shows
        // no stale tree from an earlier binding of this row.
        nodeContainer.removeAllViews();

        if (null == province.cities || province.cities.size() <= 0) return;
        TreeNode root = TreeNode.root();
        for (CityData city : province.cities) {
            // Null cities are skipped, so only real cities become parent nodes.
            if (null == city) continue;
            TreeNode cityNode = buildCityNode(adapter.mContext, province, city);
            cityNode.setExpanded(city.isExpend);
            root.addChild(cityNode);
        }


        // A new AndroidTreeView is created on each bind. Its view fills the container's width and
        // wraps its height.
        AndroidTreeView treeView = new AndroidTreeView(adapter.mContext, root);
        treeView.setDefaultAnimation(true);
        treeView.setDefaultContainerStyle(R.style.TreeNodeContainerStyle, true);
        View treeViewContent = treeView.getView();
        nodeContainer.addView(treeViewContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one city parent node, drawn by ProfileHolder. A city whose county list is null or
     * empty comes back with no children. Otherwise each county becomes a child drawn by
     * AddressTreeItemHolder, and its click listener captures this holder together with the
     * province, city and county.
     */
    private TreeNode buildCityNode(final Context context, final ProvinceData province, final CityData city) {
        TreeNode parent = new TreeNode(city).setViewHolder(new ProfileHolder(adapter.mContext));
        if (null == city.counties || city.counties.size() <= 0) return parent;

        for (CountyData county : city.counties) {
            TreeNode child = new TreeNode(county.countyName).setViewHolder(new AddressTreeItemHolder(adapter.mContext));
            parent.addChild(child);
            child.setClickListener(new ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder$1(this, province, city,
                    county));
        }
        return parent;
    }
}
