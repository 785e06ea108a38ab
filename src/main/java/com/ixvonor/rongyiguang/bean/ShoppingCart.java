/*
 * Represents one shop's section of the cart, with shop, brand and mall ids, IM account ids and a
 * list of ShoppingCartCommodityList items, and moves it through a Parcel. Its item list is written
 * with writeList, which records each element's class, and read back with the class loader of the
 * item type.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShoppingCart implements Parcelable {
	public String shopId;
	public String shopMid;
	public String shopName;
	public String brandId;
	public String brandName;
	public String mallId;
	public String mallName;
	// 店铺IM
	public String[] shopIM;

	// 商品列表
	public ArrayList<ShoppingCartCommodityList> commodityList;

	// 购物车一项是否选中
	public boolean                              isItemSelected;

	public ShoppingCart() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.shopId);
		dest.writeString(this.shopMid);
		dest.writeString(this.shopName);
		dest.writeString(this.brandId);
		dest.writeString(this.brandName);
		dest.writeString(this.mallId);
		dest.writeString(this.mallName);
		// String arrays use writeStringArray and createStringArray, and a null array is restored
		// as null.
		dest.writeStringArray(this.shopIM);
		// The selection byte is written before the list, so the constructor must read it at the
		// same point.
		dest.writeByte(isItemSelected ? (byte) 1 : (byte) 0);
		dest.writeList(this.commodityList);
	}

	ShoppingCart(Parcel in) {
		this.shopId = in.readString();
		this.shopMid = in.readString();
		this.shopName = in.readString();
		this.brandId = in.readString();
		this.brandName = in.readString();
		this.mallId = in.readString();
		this.mallName = in.readString();
		this.shopIM = in.createStringArray();
		this.isItemSelected = in.readByte() != 0;
		// readArrayList needs a class loader that can load ShoppingCartCommodityList, because
		// writeList stored each element with its class name.
		this.commodityList = in.readArrayList(ShoppingCartCommodityList.class
				.getClassLoader());
	}

	public static Creator<ShoppingCart> CREATOR = new Creator<ShoppingCart>() {
		@Override
		public ShoppingCart createFromParcel(Parcel source) {
			return new ShoppingCart(source);
		}

		@Override
		public ShoppingCart[] newArray(int size) {
			return new ShoppingCart[size];
		}
	};
}
