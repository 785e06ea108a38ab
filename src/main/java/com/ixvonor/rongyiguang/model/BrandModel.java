/*
 * Carries a list of Brand entries plus the inherited state and meta. It serializes to JSON via
 * Gson and through Android Parcels in the fixed order result, state, meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Brand;
import com.ixvonor.rongyiguang.bean.Meta;

import java.util.ArrayList;

public class BrandModel extends BaseModel implements Parcelable {
	private ArrayList<Brand> result;

	public ArrayList<Brand> getResult() {
		return result;
	}

	public void setResult(ArrayList<Brand> result) {
		this.result = result;
	}

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	/**
	 * Android rebuilds the model through this static CREATOR, which delegates to the private
	 * Parcel constructor. Gson skips it because static fields are excluded by default.
	 */
	public static Parcelable.Creator<BrandModel> CREATOR = new Parcelable.Creator<BrandModel>() {
		@Override
		public BrandModel createFromParcel(Parcel source) {
			return new BrandModel(source);
		}

		@Override
		public BrandModel[] newArray(int size) {
			return new BrandModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(result);
		dest.writeInt(state);
		dest.writeParcelable(meta, 0);
	}

	public BrandModel() {
	}

	private BrandModel(Parcel in) {
		this.result = (ArrayList<Brand>) in.readSerializable();
		this.state = in.readInt();
		this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());

	}

}
