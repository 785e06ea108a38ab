/*
 * Wraps one shopping guide's details together with the base success flag, code and message, and
 * copies them through a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;

public class ShoppingGuideDetailModel extends InfoBaseModel implements Parcelable {
	public ShoppingGuideInfo info;

	public static final Parcelable.Creator<ShoppingGuideDetailModel> CREATOR = new Creator<ShoppingGuideDetailModel>() {

		@Override
		public ShoppingGuideDetailModel createFromParcel(Parcel source) {
			return new ShoppingGuideDetailModel(source);
		}

		@Override
		public ShoppingGuideDetailModel[] newArray(int size) {
			return new ShoppingGuideDetailModel[size];
		}

	};

	public ShoppingGuideDetailModel() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads in this same order: info, success as one byte, code,
		// message. Changing one side alone would misalign every later field.
		dest.writeParcelable(info, 0);
		dest.writeByte((byte) (success ? 1 : 0));
		dest.writeString(code);
		dest.writeString(message);
	}

	/**
	 * Package-private, so code outside the package can only reach it through CREATOR.
	 */
	ShoppingGuideDetailModel(Parcel in) {
		this.info=in.readParcelable(ShoppingGuideInfo.class.getClassLoader());
		this.success=in.readByte() != 0;
		this.code=in.readString();
		this.message=in.readString();
	}
}
