/*
 * Holds one order record of seven public fields and moves it two ways. toJson turns the whole
 * object into a JSON string through Gson. writeToParcel flattens it into an Android Parcel, and
 * the protected constructor rebuilds it when called through CREATOR. Both Parcel methods must
 * visit the fields in the same order, because a Parcel carries no field names.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class IxvoNorOrder implements Parcelable {
    public String subjectStr;
    public String firstParam;
    public String secondParam;
    public String picUrl;
    public boolean istrue;
    public String typeCode;
    public String typeid;

    /**
     * Gson reads every field by reflection and by default leaves null fields out of the output
     * instead of writing them as null.
     */
    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    public IxvoNorOrder() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectStr);
        dest.writeString(firstParam);
        dest.writeString(secondParam);
        dest.writeString(this.picUrl);
        // The boolean travels as one byte: true becomes 1, false becomes 0, and the reader turns
        // any non-zero byte back into true.
        dest.writeByte((byte) (istrue ? 1 : 0));
        dest.writeString(typeCode);
        dest.writeString(typeid);
    }

    protected IxvoNorOrder(Parcel in) {
        this.subjectStr = in.readString();
        this.firstParam = in.readString();
        this.secondParam = in.readString();
        this.picUrl = in.readString();
        this.istrue = in.readByte() != 0;
        this.typeCode = in.readString();
        this.typeid = in.readString();
    }

    public static final Creator<IxvoNorOrder> CREATOR = new IxvoNorOrder$1();
}
