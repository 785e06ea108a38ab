/*
 * Adds a picture list string to the inherited safeguardId and sends both as JSON or as a
 * Parcelable. The overriding toJson runs Gson on the runtime class, so non-transient fields
 * inherited from SafeguardIdParam are serialised alongside safeguardPicList.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class UpdateSafeguardPicParam extends SafeguardIdParam implements Parcelable {
    public String safeguardPicList;

    public UpdateSafeguardPicParam() {
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The picture list is written first and the inherited safeguardId second; the Parcel
        // constructor reads them back in that order.
        dest.writeString(this.safeguardPicList);
        dest.writeString(this.safeguardId);
    }

    UpdateSafeguardPicParam(Parcel in) {
        this.safeguardPicList = in.readString();
        this.safeguardId = in.readString();
    }

    public static Parcelable.Creator<UpdateSafeguardPicParam> CREATOR = new Parcelable.Creator<UpdateSafeguardPicParam>() {
        @Override
        public UpdateSafeguardPicParam createFromParcel(Parcel source) {
            return new UpdateSafeguardPicParam(source);
        }

        @Override
        public UpdateSafeguardPicParam[] newArray(int size) {
            return new UpdateSafeguardPicParam[size];
        }
    };
}
