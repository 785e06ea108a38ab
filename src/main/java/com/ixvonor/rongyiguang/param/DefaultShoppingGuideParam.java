/*
 * Pairs mallUserMid and userId, which can be set in the constructor, sent through a Parcel or
 * rendered as JSON by Gson. writeToParcel and the package-private Parcel constructor both keep
 * mallUserMid before userId. Gson leaves a null id out of the JSON.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class DefaultShoppingGuideParam implements Parcelable{

	public String mallUserMid;
	public String userId;
	
	public DefaultShoppingGuideParam(String mallUserMid, String userId){
		this.mallUserMid = mallUserMid;
		this.userId = userId;
	}

	public DefaultShoppingGuideParam() {
	}

	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mallUserMid);
		dest.writeString(userId);
	}
	DefaultShoppingGuideParam(Parcel in) {
		mallUserMid = in.readString();
		userId = in.readString();
	}
	
	 public static final Parcelable.Creator<DefaultShoppingGuideParam> CREATOR = new DefaultShoppingGuideParamCreator();

}
