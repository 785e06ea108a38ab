/*
 * Wraps a special sale result in a model whose meta fields come from BaseMetaModel, and parcels
 * the base fields first and the result second.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.SpecialSaleResult;

public class SpecialSaleModel extends BaseMetaModel implements Parcelable {
	
	public SpecialSaleResult result;
	public static final Parcelable.Creator<SpecialSaleModel> CREATOR=new Parcelable.Creator<SpecialSaleModel>(){
		@Override
		public SpecialSaleModel createFromParcel(Parcel source){
			return new SpecialSaleModel(source);
		}
		@Override
		public SpecialSaleModel[] newArray(int size){
			return new SpecialSaleModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields must be written before result because the Parcel constructor calls super(in)
		// before reading result; swapping either side would misread the stream.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.result, 0);
	}
	
	public SpecialSaleModel(){}
	
	protected SpecialSaleModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(SpecialSaleResult.class.getClassLoader());
    }
}
