/*
 * User profile fields together with a follow flag. Gson fills it from JSON, toJson turns it back
 * into JSON, and it can be sent through a Parcel. writeToParcel writes five strings followed by
 * isFans as one byte, and the Parcel constructor reads them back in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class BuyerUserInfo implements Parcelable {

	public String userId;
	public String userNickName;
	public String userName;
	public String userLogo;
	public String userDesc;
	// 是否关注
	public boolean isFans;

	public String toJson() {
		return new Gson().toJson(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userId);
		dest.writeString(this.userNickName);
		dest.writeString(this.userName);
		dest.writeString(this.userLogo);
		dest.writeString(this.userDesc);
		// Writes 1 for true and 0 for false, and the Parcel constructor treats any nonzero byte as
		// true.
		dest.writeByte(isFans ? (byte) 1 : (byte) 0);
	}

	/**
	 * No-argument constructor, which Gson can call; isFans starts as false until it is set.
	 */
	public BuyerUserInfo() {
		super();
	}

	protected BuyerUserInfo(Parcel in) {
		this.userId = in.readString();
		this.userNickName = in.readString();
		this.userName = in.readString();
		this.userLogo = in.readString();
		this.userDesc = in.readString();
		this.isFans = in.readByte() != 0;
	}

	public static final Creator<BuyerUserInfo> CREATOR = new Creator<BuyerUserInfo>() {
		public BuyerUserInfo createFromParcel(Parcel source) {
			return new BuyerUserInfo(source);
		}

		public BuyerUserInfo[] newArray(int size) {
			return new BuyerUserInfo[size];
		}
	};
}
