/*
 * Callback given the adapter position of a picture the user is deleting.
 */
package com.ixvonor.rongyiguang.adapter;

public abstract interface PictureAdapter$RecyclerViewListener {
	public abstract void onItemRemoved(int position);
}
