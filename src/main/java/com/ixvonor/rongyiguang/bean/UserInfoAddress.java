/*
 * Holds a user's phone, an info string, an address and an address id as four strings. The Parcel
 * methods write and read them in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoAddress implements Parcelable {

    public String mUserPhone;

    public String mUserInfo;

    public String mUserAddress;

    public String mUserAddressId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (phone, info, address, id) is the order the Parcel constructor
        // reads, so the two must change together.
        dest.writeString(this.mUserPhone);
        dest.writeString(this.mUserInfo);
        dest.writeString(this.mUserAddress);
        dest.writeString(this.mUserAddressId);
    }

    public UserInfoAddress() {
    }

    /**
     * CREATOR calls this package-private constructor when an instance is unparcelled.
     */
    UserInfoAddress(Parcel in){
        this.mUserPhone = in.readString();
        this.mUserInfo = in.readString();
        this.mUserAddress = in.readString();
        this.mUserAddressId = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR through reflection when it unparcels, so it has
     * to stay public, static and named CREATOR.
     */
    public static Creator<UserInfoAddress> CREATOR =
            new Creator<UserInfoAddress>() {
                @Override
                public UserInfoAddress createFromParcel(Parcel source) {
                    return new UserInfoAddress(source);
                }

                @Override
                public UserInfoAddress[] newArray(int size) {
                    return new UserInfoAddress[size];
                }
            };
}
