/*
 * Picture entry of three strings, picUrl, type and typeCode, that travels as a Parcelable.
 * writeToParcel and the protected Parcel constructor use the same field order, and CREATOR calls
 * that constructor.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenDataModel$ScreenDataPic implements Parcelable {
    public String picUrl;
    public String type;
    public String typeCode;

    public ScreenDataModel$ScreenDataPic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.type);
        dest.writeString(this.typeCode);
    }

    protected ScreenDataModel$ScreenDataPic(Parcel in) {
        // Fields written as null read back as null.
        this.picUrl = in.readString();
        this.type = in.readString();
        this.typeCode = in.readString();
    }

    public static final Parcelable.Creator<ScreenDataModel$ScreenDataPic> CREATOR = new ScreenDataModel$ScreenDataPicCreator();
}
