/*
 * Shows product categories as an expandable list where each group with a subcategory list gets
 * exactly one child row: a grid holding every subcategory. Group and child rows are recycled
 * through holders kept in the view tag, and each child bind builds a fresh
 * CommodityCategoryChildAdapter for its grid. One selection spans the whole list: selectedGroup
 * and selectedChild record the picked grid cell, the grid click listener updates them, and
 * notifyDataSetChanged makes every row rebind and restyle from them. expandedGroup is tracked
 * separately through onGroupExpanded, and clearSelection resets all three fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityCategory;

import java.util.ArrayList;

public class CommodityCategoryAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater layoutInflater;

    private final Context mContext;

    private ArrayList<CommodityCategory> categories;

    /**
     * Group whose grid holds the picked subcategory, or -1 when nothing is picked.
     */
    int selectedGroup = -1;

    /**
     * Last group passed to onGroupExpanded, or -1; getGroupView styles rows from its isExpanded
     * argument, not from this field.
     */
    int expandedGroup = -1;

    /**
     * Grid index of the picked subcategory inside selectedGroup, or -1.
     */
    int selectedChild = -1;

    public CommodityCategoryAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public int getExpandedGroup() {
        return expandedGroup;
    }

    public int getSelectedChild() {
        return selectedChild;
    }

    public int getSelectedGroup() {
        return selectedGroup;
    }

    /**
     * Keeps a reference to the caller's list and redraws. Selection indexes are left as they are,
     * so a pick of group 2, cell 3 still marks group 2, cell 3 of the new list until
     * clearSelection runs.
     */
    public void setCategories(ArrayList<CommodityCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedGroup = -1;
        expandedGroup = -1;
        selectedChild = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the list can be shown before setCategories is called.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 1, not the subcategory count, because the whole subcategory list sits in one
        // grid row. Out-of-range groups and groups without a list get 0, so they have nothing to
        // expand.
        return (categories == null || groupPosition >= categories.size()) || categories.get(groupPosition).subCategoryList == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories == null || groupPosition >= categories.size() ? null : categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same guards as getChildrenCount, then indexes the subcategory list by
        // childPosition.
        return (categories == null || groupPosition >= categories.size()) || categories.get(groupPosition).subCategoryList == null ? null : categories.get(groupPosition).subCategoryList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list hands one in and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_classify_group_view, null, false);
        }
        CommodityCategoryAdapter$GroupViewHolder holder = getGroupHolder(convertView);
        // An expanded group shows its divider and a down arrow at the right of the name; a
        // collapsed one hides the divider and shows an up arrow, with the same left icon in both.
        if (isExpanded) {
            holder.mViewDivide.setVisibility(View.VISIBLE);
            holder.mTvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.category_icon_left, 0, R.drawable.category_arrow_down, 0);
        } else {
            holder.mViewDivide.setVisibility(View.GONE);
            holder.mTvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.category_icon_left, 0, R.drawable.category_arrow_up, 0);
        }
        // categories is read without a null check, so this relies on being called only for
        // positions below getGroupCount.
        bindGroupView(holder, groupPosition, categories.get(groupPosition));
        return convertView;
    }

    private CommodityCategoryAdapter$GroupViewHolder getGroupHolder(View view) {
        // The holder lives in the view's tag, so a recycled row keeps its holder and skips the id
        // lookups.
        CommodityCategoryAdapter$GroupViewHolder holder = (CommodityCategoryAdapter$GroupViewHolder) view.getTag();
        if (holder == null) {
            holder = new CommodityCategoryAdapter$GroupViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    private void bindGroupView(CommodityCategoryAdapter$GroupViewHolder holder, int position, CommodityCategory category) {
        // The base method is called directly so that expandedGroup is left unchanged
        if (position == selectedGroup) {
            super.onGroupExpanded(selectedGroup);
        } else {
            onGroupCollapsed(position);
        }
        // A null category leaves whatever name the recycled row showed before.
        if (category != null) {
            holder.mTvName.setText(category.categoryName);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_classify_child_view, null, false);
        }
        final CommodityCategoryAdapter$ChildViewHolder holder = getChildHolder(convertView);
        // childPosition is ignored: a group's single child row binds the whole group's category.
        final CommodityCategory category = categories.get(groupPosition);
        bindChildView(holder, groupPosition, category);
        return convertView;
    }

    private CommodityCategoryAdapter$ChildViewHolder getChildHolder(View view) {
        CommodityCategoryAdapter$ChildViewHolder holder = (CommodityCategoryAdapter$ChildViewHolder) view.getTag();
        if (holder == null) {
            holder = new CommodityCategoryAdapter$ChildViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    private void bindChildView(final CommodityCategoryAdapter$ChildViewHolder holder, final int position, final CommodityCategory category) {
        if (category != null) {
            // A new grid adapter is built on every bind, so the picked cell is not kept across
            // binds and is restored just below from selectedGroup and selectedChild.
            final CommodityCategoryChildAdapter childAdapter = new CommodityCategoryChildAdapter(mContext);
            childAdapter.setItems(category.subCategoryList);
            holder.mGvChild.setAdapter(childAdapter);
            holder.mGvChild.setSelector(R.color.white_bg);
            // Only the group holding the pick highlights a cell; every other group's grid gets -1.
            // Example: with selectedGroup 2 and selectedChild 3, group 2's grid highlights cell 3
            // and group 0's grid highlights nothing.
            if (position == selectedGroup) {
                childAdapter.setSelectedPosition(selectedChild);
            } else {
                childAdapter.setSelectedPosition(-1);
            }
            holder.mGvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                    // Clicks on positions outside the current subcategory list are ignored.
                    if (category.subCategoryList != null && childPosition < category.subCategoryList.size()) {
                        // A pick in another group moves the selection there and redraws all groups
                        if (selectedGroup != position) {
                            selectedChild = childPosition;
                            // Takes this row's bound position, not expandedGroup, as the new
                            // selected group.
                            selectedGroup = position;
                            childAdapter.setSelectedPosition(childPosition);
                            // The full redraw makes the previously selected group rebind its grid
                            // with -1, dropping its old highlight.
                            notifyDataSetChanged();
                        } else if (childAdapter.getSelectedPosition() != childPosition) {
                            // Same group, new cell: only this grid redraws, since no other group's
                            // highlight changes. Tapping the already picked cell does nothing.
                            selectedChild = childPosition;
                            childAdapter.setSelectedPosition(childPosition);
                            childAdapter.notifyDataSetChanged();
                        }

                    }
                }
            });
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The list does not treat the grid row itself as selectable; picks arrive through the
        // grid's item-click listener instead.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The only place expandedGroup takes a value other than -1.
        expandedGroup = groupPosition;
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Only defers to the base class; bindGroupView calls this for each group that is not the
        // selected one.
        super.onGroupCollapsed(groupPosition);
    }

}
