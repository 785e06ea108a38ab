/*
 * Wraps a shopping cart list with the base success flag, code and message, and parcels info first
 * and the three base fields after it.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingCartList;

public class ShoppingCartModel  extends InfoBaseModel implements Parcelable{
	public ShoppingCartList info;
	public static final Parcelable.Creator<ShoppingCartModel>CREATOR=new Creator<ShoppingCartModel>() {
		
		@Override
		public ShoppingCartModel createFromParcel(Parcel source) {
			return new ShoppingCartModel(source);
		}
		
		@Override
		public ShoppingCartModel[] newArray(int size) {
			return new ShoppingCartModel[size]; 
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(info, 0);
		dest.writeByte((byte)(success?1:0));
		dest.writeString(code);
		dest.writeString(message);
	}
	
	public ShoppingCartModel(){}
	/**
	 * This constructor does not call a Parcel-taking superclass constructor, so it must mirror
	 * writeToParcel exactly: info, success byte, code, message.
	 */
	ShoppingCartModel(Parcel in){
		this.info=in.readParcelable(ShoppingCartList.class.getClassLoader());
		this.success=in.readByte()!=0;
		this.code=in.readString();
		this.message=in.readString();
	}

}
