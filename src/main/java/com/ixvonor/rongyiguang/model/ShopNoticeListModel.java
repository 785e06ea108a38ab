/*
 * Carries a paged list of shop notices between Android components by flattening it into a Parcel
 * and rebuilding it from one. The outer model first writes its base fields through the superclass
 * and then the nested list object. The list writes its paging base fields and then its notice
 * entries, and each entry writes its own fields one by one. Every constructor that reads a Parcel
 * must take values in exactly the order its matching writeToParcel produced them.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.param.TotalPageBaseListParam;

import java.util.ArrayList;

public class ShopNoticeListModel extends InfoBaseModel implements Parcelable{

	/**
	 * Rebuilds an instance through the protected Parcel constructor; the Android runtime finds
	 * this public static field by name.
	 */
	public static final Parcelable.Creator<ShopNoticeListModel> CREATOR=new Creator<ShopNoticeListModel>() {
		@Override
		public ShopNoticeListModel createFromParcel(Parcel source) {
			return new ShopNoticeListModel(source);
		}

		@Override
		public ShopNoticeListModel[] newArray(int size) {
			return new ShopNoticeListModel[size];
		}
		
	};
	
	public ShopNoticeList info;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields go first so the Parcel constructor can hand the stream to super(in) before
		// reading info.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(info, 0);
	}
	
	public ShopNoticeListModel() {
		super();
	}
	
	protected ShopNoticeListModel(Parcel in) {
		super(in);
		// writeParcelable records the concrete class by name, so the Parcel needs this class
		// loader to resolve ShopNoticeList.
		this.info = in.readParcelable(ShopNoticeList.class.getClassLoader());
	}

	public static class ShopNoticeList extends TotalPageBaseListParam implements Parcelable{
		
		public static final Parcelable.Creator<ShopNoticeList> CREATOR=new Creator<ShopNoticeList>() {
			@Override
			public ShopNoticeList createFromParcel(Parcel source) {
				return new ShopNoticeList(source);
			}

			@Override
			public ShopNoticeList[] newArray(int size) {
				return new ShopNoticeList[size];
			}
			
		}; 
		
		public ArrayList<ShopNoticeData> appShopNoticeList;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// writeList tags each element by type, so readArrayList needs the ShopNoticeData class
			// loader to rebuild the entries; a null list is read back as null.
			dest.writeList(appShopNoticeList);
		}
		
		public ShopNoticeList() {
			super();
		}
		
		protected ShopNoticeList(Parcel in) {
			super(in);
			this.appShopNoticeList=in.readArrayList(ShopNoticeData.class.getClassLoader());
		}
	}
	
	public static class ShopNoticeData implements Parcelable {
		
		public static final Parcelable.Creator<ShopNoticeData> CREATOR=new Creator<ShopNoticeData>() {
			@Override
			public ShopNoticeData createFromParcel(Parcel source) {
				return new ShopNoticeData(source);
			}
			
			@Override
			public ShopNoticeData[] newArray(int size) {
				return new ShopNoticeData[size];
			}
		};
		
		public int status;
		
		public String id;
		
		public String content;
		
		public String beginTime;
		
		public String endTime;
		
		public String createTime;
		
		public int praiseCount;
		
		public boolean isParise;
		
		public ArrayList<String> picList;
		
		public String userIm;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.status);
			dest.writeString(this.id);
			dest.writeString(this.content);
			dest.writeString(this.beginTime);
			dest.writeString(this.endTime);
			dest.writeString(this.createTime);
			dest.writeInt(this.praiseCount);
			// The boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as
			// true.
			dest.writeByte(this.isParise ? (byte) 1 : (byte) 0);
			dest.writeList(this.picList);
			dest.writeString(this.userIm);
		}

		public ShopNoticeData() {
		}

		protected ShopNoticeData(Parcel in) {
			this.status = in.readInt();
			this.id = in.readString();
			this.content = in.readString();
			this.beginTime = in.readString();
			this.endTime = in.readString();
			this.createTime = in.readString();
			this.praiseCount = in.readInt();
			this.isParise = in.readByte() != 0;
			this.picList = in.readArrayList(String.class.getClassLoader());
			this.userIm = in.readString();
		}
	}
}
