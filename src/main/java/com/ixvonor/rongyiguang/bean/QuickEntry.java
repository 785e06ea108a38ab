/*
 * Describes a quick entry item with four strings: a picture path, a title, an entry type and the
 * value that goes with that type. The item passes between components as a Parcel of those four
 * strings.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * fast entry bean
 */
public class QuickEntry implements Parcelable {


    /**
     * quickPics : 图片路径
     * title : 图片名称
     * quickType : url(外链)、shop（品牌馆）、panic(疯抢活动)、actPlace(活动会场)
     * quickTypeVal : url的值为是外链，其他的则相应id值。
     */

    public String quickPics;
    public String title;
    public String quickType;
    public String quickTypeVal;

    public QuickEntry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written and read in declaration order, and a null string comes back from
        // the round trip as null.
        dest.writeString(this.quickPics);
        dest.writeString(this.title);
        dest.writeString(this.quickType);
        dest.writeString(this.quickTypeVal);
    }

    protected QuickEntry(Parcel in) {
        this.quickPics = in.readString();
        this.title = in.readString();
        this.quickType = in.readString();
        this.quickTypeVal = in.readString();
    }

    public static final Parcelable.Creator<QuickEntry> CREATOR = new QuickEntry$1();
}
