/*
 * Carries a commodity id and its spec entries through a Parcel, together with the success, code
 * and message fields inherited from InfoBaseModel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.model.InfoBaseModel;

import java.util.ArrayList;

public class CommoditySpec extends InfoBaseModel implements Parcelable {
    public String commodityId;
    public ArrayList<CommoditySpecList> commoditySpecList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityId);
        // The class's own fields go first and the inherited status fields last, and the parcel
        // constructor reads them in the same order. The list goes through writeList, and
        // readArrayList rebuilds it with CommoditySpecList's class loader.
        dest.writeList(this.commoditySpecList);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public CommoditySpec() {
    }

    CommoditySpec(Parcel in) {
        this.commodityId = in.readString();
        this.commoditySpecList = in.readArrayList(CommoditySpecList.class.getClassLoader());
        // Any non-zero byte restores success as true.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<CommoditySpec> CREATOR = new CommoditySpecCreator();
}
