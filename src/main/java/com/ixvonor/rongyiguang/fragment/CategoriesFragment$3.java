/*
 * Handles taps on the hot-category grid in the list header. The tapped position indexes the hot
 * entry's sub-items, and that sub-item's id and name go into the classifyId and title extras of
 * the Intent that starts ShopMallActivity.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;

class CategoriesFragment$3 implements AdapterView.OnItemClickListener {
    final CategoriesFragment fragment;

    CategoriesFragment$3(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // A missing sub-item list, or a position past its end, ends the call without opening
        // anything.
        if ((this.fragment.hotCategory.subResult == null)
                || (position >= this.fragment.hotCategory.subResult.size()))
            return;
        Intent intent = new Intent();
        intent.putExtra("classifyId", this.fragment.hotCategory.subResult.get(position).id);
        intent.putExtra("title", this.fragment.hotCategory.subResult.get(position).name);
        intent.setClass(this.fragment.getActivity(), ShopMallActivity.class);
        this.fragment.startActivity(intent);
    }
}
