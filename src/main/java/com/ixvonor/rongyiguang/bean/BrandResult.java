/*
 * Pairs one BaseInfo page descriptor with a list of BrandWall entries, for JSON parsing and for
 * sending in a Parcel. writeToParcel writes the page first, with its class name, through
 * writeParcelable, and then the list through writeTypedList. The constructor reads them back in
 * that order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandResult implements Parcelable {
    public BaseInfo page;
    public ArrayList<BrandWall> data;

	public BrandResult() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.page, 0);
		dest.writeTypedList(data);
	}

	protected BrandResult(Parcel in) {
		// The class name that writeParcelable stored is resolved through BaseInfo's class loader.
		this.page = in.readParcelable(BaseInfo.class.getClassLoader());
		this.data = in.createTypedArrayList(BrandWall.CREATOR);
	}

	public static final Creator<BrandResult> CREATOR = new Creator<BrandResult>() {
		public BrandResult createFromParcel(Parcel source) {
			return new BrandResult(source);
		}

		public BrandResult[] newArray(int size) {
			return new BrandResult[size];
		}
	};
}
