package com.ixvonor.rongyiguang.fragment;

import android.widget.ExpandableListView;

/**
 * Keeps at most one district group open: when a group expands, every other position below the
 * adapter's group count is collapsed. For example, with 3 groups and group 0 expanded, groups 1
 * and 2 close.
 */
class DistrictFragment$2 implements ExpandableListView.OnGroupExpandListener {
    final DistrictFragment fragment;

    DistrictFragment$2(DistrictFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int i = this.fragment.districtGroupAdapter.getGroupCount();
        for (int j = 0; ; j++) {
            if (j >= i)
                return;
            if (j != groupPosition)
                this.fragment.expandListView.collapseGroup(j);
        }
    }
}
