/*
 * Holds the result of a sign-in request: the base success flag, code and message, plus a nested
 * record made of an is_sign flag and a tip string. Both levels can be turned into JSON with Gson.
 * Both can also be copied through a Parcel, with the outer model writing the nested record before
 * its base fields.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class SignInModel extends InfoBaseModel implements Parcelable {	
	
	
	public static Parcelable.Creator<SignInModel> CREATOR = new Creator<SignInModel>() {
		
		@Override
		public SignInModel createFromParcel(Parcel source) {
			return new SignInModel(source);
		}
		
		@Override
		public SignInModel[] newArray(int size) {
			return new SignInModel[size];
		}
	};
	
	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	public SignInData info;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeParcelable(info, 0);
		dest.writeByte((byte)(success?1:0));
		dest.writeString(code);
		dest.writeString(message);
		
	}
	
	public SignInModel(){}
	
	SignInModel(Parcel in){
		
		// The class loader resolves SignInData, whose class name writeParcelable stored ahead of
		// its fields.
		this.info = in.readParcelable(SignInData.class.getClassLoader());

		this.success=in.readByte()!=0;
		this.code=in.readString();
		this.message=in.readString();
		
	}
	
	public static class SignInData implements Parcelable{

		public static Parcelable.Creator<SignInData> CREATOR = new Creator<SignInData>() {
			
			@Override
			public SignInData createFromParcel(Parcel source) {
				return new SignInData(source);
			}
			
			@Override
			public SignInData[] newArray(int size) {
				return new SignInData[size];
			}
		};

		public boolean is_sign;

		public String tip;

		/**
		 * Unlike the outer method, this one is not an override; it renders only this record's
		 * is_sign and tip.
		 */
		public String toJson() {
			return new Gson().toJson(this);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
			// is_sign goes out as one byte, 1 or 0, and then tip; the reader below takes the byte
			// first and treats any nonzero value as true.
			dest.writeByte((byte) (this.is_sign ? 1 : 0));
			dest.writeString(this.tip);
			
		}
		
		public SignInData(){}
		
		SignInData(Parcel in){
			this.is_sign=in.readByte()!=0;
			this.tip=in.readString();
		}
		
		
	}
	

}
