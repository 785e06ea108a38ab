/*
 * Describes a parent order with a comment, an order model id, an address id and a list of SonOrder
 * entries. It is parcelled as three strings followed by a typed list.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParentOrder implements Parcelable {

    public String comment;
    public String orderModelId;
    public String addressId;
    public ArrayList<SonOrder> sonOrderList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        dest.writeString(this.orderModelId);
        dest.writeString(this.addressId);
        dest.writeTypedList(this.sonOrderList);
    }

    public ParentOrder() {
    }

    protected ParentOrder(Parcel in) {
        this.comment = in.readString();
        this.orderModelId = in.readString();
        this.addressId = in.readString();
        // The list was written with writeTypedList, so its elements are rebuilt through
        // SonOrder.CREATOR rather than by class name.
        this.sonOrderList = in.createTypedArrayList(SonOrder.CREATOR);
    }

    public static final Parcelable.Creator<ParentOrder> CREATOR = new ParentOrderCreator();
}
