/*
 * Wraps a shopping guide record with the base success flag, code and message, and parcels the
 * record ahead of the base fields.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;

public class ShoppingGuideInfoModel extends InfoBaseModel implements Parcelable {
	public ShoppingGuideInfo info;
	public static final Parcelable.Creator<ShoppingGuideInfoModel> CREATOR = new Creator<ShoppingGuideInfoModel>() {

		@Override
		public ShoppingGuideInfoModel createFromParcel(Parcel source) {
			return new ShoppingGuideInfoModel(source);
		}

		@Override
		public ShoppingGuideInfoModel[] newArray(int size) {
			return new ShoppingGuideInfoModel[size];
		}

	};

	public ShoppingGuideInfoModel() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(info, 0);
		dest.writeByte((byte) (success ? 1 : 0));
		dest.writeString(code);
		dest.writeString(message);
	}

	/**
	 * Reads the guide info with its class loader first. It then reads the success byte, where any
	 * nonzero value means true, and finally code and message, all matching writeToParcel.
	 */
	ShoppingGuideInfoModel(Parcel in) {
		this.info=in.readParcelable(ShoppingGuideInfo.class.getClassLoader());
		this.success=in.readByte()!=0;
		this.code=in.readString();
		this.message=in.readString();
	}
}
