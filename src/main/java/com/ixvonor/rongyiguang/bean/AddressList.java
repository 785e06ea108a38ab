/*
 * Paged list of addresses that Gson fills from a JSON object whose list key holds the items. The
 * paging counters are inherited from InfoBaseListModel. writeToParcel writes the three counters
 * first and the list last, and the Parcel constructor reads them back in that order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.model.InfoBaseListModel;

import java.util.ArrayList;

public class AddressList extends InfoBaseListModel implements Parcelable {

    @SerializedName("list")
    public ArrayList<Address> addressList;

    public AddressList() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.currentPage);
        // The list goes through Java serialization rather than Parcelable, so every element must
        // be serializable when this runs.
        dest.writeSerializable(addressList);
    }

    AddressList(Parcel in) {
        this.totalPage = in.readInt();
        this.pageSize = in.readInt();
        this.currentPage = in.readInt();
        // The serialized object comes back through an unchecked cast to ArrayList of Address.
        this.addressList = (ArrayList<Address>) in.readSerializable();
    }

    public static final Creator<AddressList> CREATOR = new Creator<AddressList>() {
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };
}
