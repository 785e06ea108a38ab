package com.ixvonor.rongyiguang.fragment;

import android.widget.ExpandableListView;

/**
 * Makes the category list behave as an accordion: when a group expands, every other group from 0
 * up to the adapter's group count is collapsed. For example, with 4 groups and group 2 expanded,
 * groups 0, 1 and 3 close.
 */
class CategoriesFragment$2 implements ExpandableListView.OnGroupExpandListener {
    final CategoriesFragment fragment;

    CategoriesFragment$2(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int i = this.fragment.categoryGroupAdapter.getGroupCount();
        for (int j = 0; ; j++) {
            if (j >= i)
                return;
            if (j != groupPosition)
                this.fragment.expandListView.collapseGroup(j);
        }
    }
}
