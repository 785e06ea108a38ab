/*
 * Single callback that receives the id of a clicked filter item as a string.
 */
package com.ixvonor.rongyiguang.filter;

/**
 *  RecycleView 修改界面筛选选项
 */
public interface OnRecyclerViewItemClickListener {

    void onItemClick(String id);

}
