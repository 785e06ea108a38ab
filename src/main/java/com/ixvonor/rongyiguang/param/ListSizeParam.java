/*
 * Wraps a single int count that goes through a Parcel or becomes JSON via Gson, for example
 * {"listSize":5}. The package-private Parcel constructor restores it for ListSizeParamCreator.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ListSizeParam implements Parcelable {
	public int listSize;
	
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public ListSizeParam() {
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(listSize);
	}

	ListSizeParam(Parcel in) {
		listSize = in.readInt();
	}

	public static Parcelable.Creator<ListSizeParam> CREATOR = new ListSizeParamCreator();
	 
}
