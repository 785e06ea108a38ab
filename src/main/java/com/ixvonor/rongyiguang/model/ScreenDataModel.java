/*
 * Response model extending BaseMetaModel with one ScreenDataModel$ScreenDataResult, which is
 * parceled after the superclass fields.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenDataModel extends BaseMetaModel implements Parcelable {
    public ScreenDataModel$ScreenDataResult result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public ScreenDataModel() {
    }

    protected ScreenDataModel(Parcel in) {
        // super(in) must consume the superclass fields first, so that readParcelable lands on the
        // result that writeToParcel writes last.
        super(in);
        this.result = in.readParcelable(ScreenDataModel$ScreenDataResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScreenDataModel> CREATOR = new ScreenDataModelCreator();
}
