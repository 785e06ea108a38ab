/*
 * Carries the three paging ints of a list info and moves them through a Parcel in the order
 * totalPage, pageSize, currentPage.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging part of a list info: {"totalPage", "pageSize", "currentPage", "list"}; each subclass
 * declares its own list.
 */
public class InfoBaseListModel implements Parcelable {
    public int totalPage;
    public int pageSize;
    public int currentPage;

    public InfoBaseListModel() {
    }

    /**
     * Reads in the same order that writeToParcel writes; a subclass that adds fields must override
     * both this and writeToParcel to carry them.
     */
    protected InfoBaseListModel(Parcel in) {
        totalPage = in.readInt();
        pageSize = in.readInt();
        currentPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalPage);
        dest.writeInt(pageSize);
        dest.writeInt(currentPage);
    }
}
