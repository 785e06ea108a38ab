/*
 * Carries a paged list of shopping guide entries inside a response model. The outer model writes
 * the nested GuideList and then the base success flag, code and message. GuideList writes its
 * entries followed by totalPage, pageSize and currentPage. Both Parcel constructors read back in
 * exactly that sequence.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingGuideListInfo;

import java.util.ArrayList;

public class ShoppingGuideListModel extends InfoBaseModel implements Parcelable {

	public GuideList info;

	public static final Parcelable.Creator<ShoppingGuideListModel> CREATOR = new Creator<ShoppingGuideListModel>() {

		@Override
		public ShoppingGuideListModel createFromParcel(Parcel source) {
			return new ShoppingGuideListModel(source);
		}

		@Override
		public ShoppingGuideListModel[] newArray(int size) {
			return new ShoppingGuideListModel[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(info, 0);
		dest.writeByte((byte) (this.success ? 1 : 0));
		dest.writeString(code);
		dest.writeString(message);
	}

	public ShoppingGuideListModel() {
		super();
	}

	ShoppingGuideListModel(Parcel in) {
		// writeParcelable records the concrete class by name, so GuideList is resolved through its
		// class loader.
		this.info = in.readParcelable(GuideList.class.getClassLoader());
		this.success = in.readByte() != 0;
		this.code = in.readString();
		this.message = in.readString();
	}

	public static class GuideList extends InfoBaseListModel implements Parcelable {
		public ArrayList<ShoppingGuideListInfo> list;

		public static final Parcelable.Creator<GuideList> CREATOR = new Parcelable.Creator<GuideList>() {

			@Override
			public GuideList createFromParcel(Parcel source) {
				return new GuideList(source);
			}

			@Override
			public GuideList[] newArray(int size) {
				return new GuideList[size];
			}

		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeList tags each element by type, so readArrayList rebuilds the entries with the
			// ShoppingGuideListInfo class loader; a null list is read back as null.
			dest.writeList(list);
			// The three paging counters follow the list as plain ints, so the reader must take
			// them in this same order.
			dest.writeInt(this.totalPage);
			dest.writeInt(this.pageSize);
			dest.writeInt(this.currentPage);
		}

		public GuideList() {
			super();
		}

		GuideList(Parcel in) {
			this.list = in.readArrayList(ShoppingGuideListInfo.class.getClassLoader());
			this.totalPage = in.readInt();
			this.pageSize = in.readInt();
			this.currentPage = in.readInt();
		}
	}
}
