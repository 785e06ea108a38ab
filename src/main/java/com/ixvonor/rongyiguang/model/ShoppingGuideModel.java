/*
 * Carries a paged list of shopping guides inside a response model. It is parceled as the nested
 * list followed by the base success flag, code and message. The nested ShoppingGuideList writes
 * its entries and then totalPage, pageSize and currentPage, and its Parcel constructor reads them
 * back in that order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;

import java.util.ArrayList;

public class ShoppingGuideModel  extends InfoBaseModel implements Parcelable{
	public ShoppingGuideList info;
	
	public static final Parcelable.Creator<ShoppingGuideModel> CREATOR=new Creator<ShoppingGuideModel>() {
		
		@Override
		public ShoppingGuideModel createFromParcel(Parcel source) {
			return new ShoppingGuideModel(source);
		}
		
		@Override
		public ShoppingGuideModel[] newArray(int size) {
			return new ShoppingGuideModel[size];
		}
		
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(info, 0);
		// success is stored as a single byte, 1 for true and 0 for false, and is read back as true
		// for any nonzero byte.
		dest.writeByte((byte)(success ? 1 : 0));
		dest.writeString(code);
		dest.writeString(message);
	}
	
	public ShoppingGuideModel(){
		super();
	}
	
	/**
	 * No super(in) call is made here, so every base field this class parcels is read directly, in
	 * the order writeToParcel wrote it.
	 */
	ShoppingGuideModel(Parcel in){
		this.info=in.readParcelable(ShoppingGuideList.class.getClassLoader());
		this.success=in.readByte()!=0;
		this.code=in.readString();
		this.message=in.readString();
	}

	public static class ShoppingGuideList extends InfoBaseListModel implements Parcelable{
		public ArrayList<ShoppingGuideInfo> list;
		public static final Parcelable.Creator<ShoppingGuideList> CREATOR=new Parcelable.Creator<ShoppingGuideList>() {
			
			@Override
			public ShoppingGuideList createFromParcel(Parcel source) {
				return new ShoppingGuideList(source);
			}
			
			@Override
			public ShoppingGuideList[] newArray(int size) {
				return new ShoppingGuideList[size];
			}
			
		};
		@Override
		public int describeContents() {
			return 0;
		}
	
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeList(list);
			dest.writeInt(this.totalPage);
			dest.writeInt(this.pageSize);
			dest.writeInt(this.currentPage);
		}
		
		public ShoppingGuideList(){
			super();
		}
		
		ShoppingGuideList(Parcel in){
			// The ShoppingGuideInfo class loader lets readArrayList resolve the Parcelable
			// elements that writeList tagged by type.
			this.list=in.readArrayList(ShoppingGuideInfo.class.getClassLoader());
			this.totalPage=in.readInt();
			this.pageSize=in.readInt();;
			this.currentPage=in.readInt();;
		}

	}
}
