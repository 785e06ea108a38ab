/*
 * Pairs a nested BrandWallInfo page with the inherited success, code and message fields; the page
 * holds a list of BrandWall items plus the inherited totalPage, pageSize and currentPage fields.
 * Both levels flatten into a Parcel. The outer writeToParcel nests the info object, which in turn
 * writes its list and then its page numbers, and reading unwinds in the same order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.BrandWall;

import java.util.ArrayList;

public class BrandWallModel extends InfoBaseModel implements Parcelable {
    public BrandWallModel.BrandWallInfo info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public BrandWallModel() {
    }

    BrandWallModel(Parcel in) {
        // The nested class's own loader is passed so the Parcel can find BrandWallInfo.CREATOR
        // while unpacking.
        this.info = in.readParcelable(BrandWallModel.BrandWallInfo.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<BrandWallModel> CREATOR = new BrandWallModelCreator();

  /*
    子类
   */
    public static class BrandWallInfo extends InfoBaseListModel implements Parcelable {

        public ArrayList<BrandWall> list;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each element together with its type, and a null list is written as
            // a marker that reads back as null.
            dest.writeList(this.list);
            dest.writeInt(this.totalPage);
            dest.writeInt(this.pageSize);
            dest.writeInt(this.currentPage);
        }

        public BrandWallInfo() {
        }

        BrandWallInfo(Parcel in) {
            this.list = in.readArrayList(BrandWall.class.getClassLoader());
            this.totalPage = in.readInt();
            this.pageSize = in.readInt();
            this.currentPage = in.readInt();
        }

        public static final Parcelable.Creator<BrandWallInfo> CREATOR = new BrandWallInfoCreator();
    }
}
