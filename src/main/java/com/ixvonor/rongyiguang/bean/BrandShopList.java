/*
 * Paged list of BrandShop entries that Gson fills from a JSON object whose list key holds the
 * shops. The paging counters are inherited from InfoBaseListModel. writeToParcel writes the list
 * first and then the three counters, and the constructor reads them in that order, the same layout
 * BrandList uses.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.model.InfoBaseListModel;

import java.util.ArrayList;

public class BrandShopList extends InfoBaseListModel implements Parcelable {

    @SerializedName("list")
    public ArrayList<BrandShop> brandShopList;

    public BrandShopList() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.brandShopList);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.currentPage);
    }

    BrandShopList(Parcel in) {
        // readArrayList returns a raw ArrayList, which is assigned here without a cast. Its
        // elements are rebuilt through BrandShop.CREATOR, which the class loader passed in is used
        // to find.
        this.brandShopList = in.readArrayList(BrandShop.class.getClassLoader());
        this.totalPage = in.readInt();
        this.pageSize = in.readInt();
        this.currentPage = in.readInt();
    }

    public static final Creator<BrandShopList> CREATOR = new Creator<BrandShopList>() {
        public BrandShopList createFromParcel(Parcel source) {
            return new BrandShopList(source);
        }

        public BrandShopList[] newArray(int size) {
            return new BrandShopList[size];
        }
    };
}
