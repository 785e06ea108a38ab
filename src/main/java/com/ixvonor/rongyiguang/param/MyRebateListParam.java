/*
 * A rebate list query that adds a status and a commodity id to the paging fields inherited from
 * BaseListParam. toJson serializes it to JSON, or it is parcelled field by field.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class MyRebateListParam extends BaseListParam implements Parcelable {
    public int status;
    public String commodityId;


    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public MyRebateListParam() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.commodityId);
        // currentPage and pageSize come from BaseListParam. They are written after the class's own
        // fields, and the constructor reads them back in the same order.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
    }

    MyRebateListParam(Parcel in) {
        this.status = in.readInt();
        this.commodityId = in.readString();
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
    }

    public static Creator<MyRebateListParam> CREATOR = new MyRebateListParamCreator();
}
