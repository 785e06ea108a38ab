/*
 * Paged list of BrandDetail entries with paging counters inherited from InfoBaseListModel; it can
 * be turned into JSON and sent in a Parcel. Unlike AddressList, it writes the list first and the
 * three counters after it, and the Parcel constructor reads them in that same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.model.InfoBaseListModel;

import java.util.ArrayList;

public class BrandList extends InfoBaseListModel implements Parcelable {
	public ArrayList<BrandDetail> list;

	public String toJson() {
		return new Gson().toJson(this);
	}

	public BrandList() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList stores each BrandDetail as a Parcelable value tagged with its class name, so
		// reading it back needs a class loader that can find BrandDetail.
		dest.writeList(list);
		dest.writeInt(this.totalPage);
		dest.writeInt(this.pageSize);
		dest.writeInt(this.currentPage);
	}

	BrandList(Parcel in) {
		// readArrayList returns a raw list, which is cast to a BrandDetail list without checking.
		this.list = (ArrayList<BrandDetail>) in.readArrayList(BrandDetail.class.getClassLoader());
		this.totalPage = in.readInt();
		this.pageSize = in.readInt();
		this.currentPage = in.readInt();
	}

	public static final Creator<BrandList> CREATOR = new Creator<BrandList>() {
		public BrandList createFromParcel(Parcel source) {
			return new BrandList(source);
		}

		public BrandList[] newArray(int size) {
			return new BrandList[size];
		}
	};
}
