/*
 * Holder for a district child row; its constructor injects subGrid from the row view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

class DistrictGroupAdapter$ChildViewHolder
{
  FullyExpandedGridView subGrid;
  
  DistrictGroupAdapter$ChildViewHolder(View view)
  {
    ButterKnife.inject(this, view);
  }
}
