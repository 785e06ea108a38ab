/*
 * Address record that travels either as a Parcelable, field by field, or as a Serializable. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Address implements Parcelable, Serializable {
    public String address;
    public String consignee;
    public String phone;
    public String id;
    public String defaultStatus;
    public String provinceName;
    public String cityName;
    public String districtName;

    public Address() {
    }

    /**
     * isDefault overrides the number: (.., 0, true) gives defaultStatus "1", while (.., 2, false)
     * gives "2". id and the region names stay null.
     */
    public Address(String phone, String consignee, String address, int defaultStatus, boolean isDefault) {
        this.phone = phone;
        this.consignee = consignee;
        this.address = address;
        this.defaultStatus = isDefault ? "1" : String.valueOf(defaultStatus);
    }

    /**
     * Reads address, consignee, phone, id, defaultStatus, then the province, city and district
     * names, exactly as writeToParcel writes them.
     */
    protected Address(Parcel in) {
        address = in.readString();
        consignee = in.readString();
        phone = in.readString();
        id = in.readString();
        defaultStatus = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        districtName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(id);
        dest.writeString(defaultStatus);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(districtName);
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild Address objects;
     * newArray returns a null-filled array.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
