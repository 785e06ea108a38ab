/*
 * Holds a cart's total item count and its per-shop entries, and copies them through a Parcel with
 * the count first and the list second.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingCardShopInfo;

import java.util.ArrayList;

public class ShoppingCardData implements Parcelable {

	public static final Parcelable.Creator<ShoppingCardData> CREATOR = new Creator<ShoppingCardData>() {

		@Override
		public ShoppingCardData createFromParcel(Parcel source) {
			return new ShoppingCardData(source);
		}

		@Override
		public ShoppingCardData[] newArray(int size) {
			return new ShoppingCardData[size];
		}
	};

	// 此时该购物车页面所有的商品总数量
	public int cartCommodityNum;
	
	public ArrayList<ShoppingCardShopInfo> shoppingCartList;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.cartCommodityNum);
		// A typed list stores no class names, so the reader must rebuild the entries with
		// ShoppingCardShopInfo.CREATOR; a null list is read back as null.
		dest.writeTypedList(this.shoppingCartList);
	}

	public ShoppingCardData() {
	}

	protected ShoppingCardData(Parcel in) {
		this.cartCommodityNum = in.readInt();
		this.shoppingCartList = in.createTypedArrayList(ShoppingCardShopInfo.CREATOR);
	}
}
