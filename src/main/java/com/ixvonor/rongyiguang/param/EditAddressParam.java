/*
 * Holds an address as eleven strings: consignee, phone, status, address text, id, and the
 * province, city and district ids with their names. These travel through a Parcel or become JSON
 * via Gson. writeToParcel and the Parcel constructor handle all eleven in the same order, so
 * inserting a field in one but not the other shifts every later value into the wrong field.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class EditAddressParam implements Parcelable{
	public String consignee;
	public String phone;
	public String status;
	public String address;
	public String id;
	public String provinceId;
	public String provinceName;
	public String cityId;
	public String cityName;
	public String districtId;
	public String districtName;
	
	public EditAddressParam(){}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(status);
        dest.writeString(address);
        dest.writeString(id);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(districtId);
        dest.writeString(districtName);
    }
    EditAddressParam(Parcel in) {
        consignee  = in.readString();
        phone  = in.readString();
        status  = in.readString();
        address  = in.readString();
        id  = in.readString();
        provinceId  = in.readString();
        provinceName  = in.readString();
        cityId  = in.readString();
        cityName  = in.readString();
        districtId  = in.readString();
        districtName  = in.readString();

    }

    public static final Parcelable.Creator<EditAddressParam> CREATOR = new EditAddressParamCreator();



	/**
	 * Gson leaves any field that is still null out of the output, so only the fields a caller
	 * assigned appear in the JSON.
	 */
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
