/*
 * Carries a ShoppingGuideInfo inside the InfoBaseModel status envelope and moves it across a
 * Parcel. writeToParcel and the Parcel constructor both follow the order info, success byte, code,
 * message. A field added to one of them must be added to the other at the same position.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;

public class DefaultGuideInfoModel extends InfoBaseModel implements Parcelable{
    public DefaultGuideInfoModel() {
    }

    public ShoppingGuideInfo info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    DefaultGuideInfoModel(Parcel in) {
        // A null info written by writeParcelable comes back as null here.
        this.info = in.readParcelable(ShoppingGuideInfo.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<DefaultGuideInfoModel> CREATOR = new Parcelable.Creator<DefaultGuideInfoModel>() {
        public DefaultGuideInfoModel createFromParcel(Parcel source) {
            return new DefaultGuideInfoModel(source);
        }

        public DefaultGuideInfoModel[] newArray(int size) {
            return new DefaultGuideInfoModel[size];
        }
    };
}
