/*
 * Wraps one page of ShoppingCart entries and parcels it together with the paging numbers
 * totalPage, pageSize and currentPage, which come from InfoBaseListModel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.model.InfoBaseListModel;

import java.util.ArrayList;

public class ShoppingCartList extends InfoBaseListModel implements Parcelable {
    public ArrayList<ShoppingCart> shoppingCartList;

    public ShoppingCartList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then the three page ints in a fixed order; the constructor reads
        // them back in the same order.
        dest.writeList(this.shoppingCartList);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.currentPage);
    }

    ShoppingCartList(Parcel in) {
        // Uses ShoppingCart's class loader because writeList stored each cart with its class name.
        this.shoppingCartList = in.readArrayList(ShoppingCart.class.getClassLoader());
        this.totalPage = in.readInt();
        this.pageSize = in.readInt();
        this.currentPage = in.readInt();
    }

    public static final Parcelable.Creator<ShoppingCartList> CREATOR = new Parcelable.Creator<ShoppingCartList>() {
        @Override
        public ShoppingCartList createFromParcel(Parcel source) {
            return new ShoppingCartList(source);
        }

        @Override
        public ShoppingCartList[] newArray(int size) {
            return new ShoppingCartList[size];
        }
    };
}
