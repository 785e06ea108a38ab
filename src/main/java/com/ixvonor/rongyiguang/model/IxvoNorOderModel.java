/*
 * Response model that pairs the fields BaseMetaModel handles with one IxvoNorOrderResult. It
 * renders to JSON through Gson and travels between Android components as a Parcelable, rebuilt by
 * the static CREATOR through the protected Parcel constructor.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.IxvoNorOrderResult;

public class IxvoNorOderModel extends BaseMetaModel implements Parcelable {
    public static final Parcelable.Creator<IxvoNorOderModel> CREATOR = new IxvoNorOderModelCreator();
    public IxvoNorOrderResult result;

    public IxvoNorOderModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first, so the Parcel constructor must call super(in)
        // before it reads result, or every value after them shifts.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    protected IxvoNorOderModel(Parcel in) {
        super(in);
        // Uses the class loader of IxvoNorOrderResult so readParcelable can locate its creator. A
        // null result reads back as null.
        this.result = in.readParcelable(IxvoNorOrderResult.class.getClassLoader());
    }
}
