/*
 * Holds paging counters from a list response and tells callers whether another page remains; the
 * four ints are parcelled in declaration order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfo extends BaseBean implements Parcelable {

    /**当前页*/
    public int currentPage;
    /**每页多少条*/
    public int pageSize;
    /**总数*/
    public int totalCount;
    /**总共多少页*/
    public int totalPage;

    public boolean isLoadMore(){
        // More pages remain while currentPage is below totalPage: page 2 of 5 gives true, 5 of 5
        // gives false, and a new object's 0 of 0 gives false.
        return currentPage < totalPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.totalPage);
    }

    public PageInfo() {
    }

    protected PageInfo(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.totalCount = in.readInt();
        this.totalPage = in.readInt();
    }

    public static final Creator<PageInfo> CREATOR = new PageInfoCreator();
}
