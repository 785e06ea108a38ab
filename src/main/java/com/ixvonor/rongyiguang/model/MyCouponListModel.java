/*
 * Holds a list of MyCouponListDetail entries with the inherited state and meta. It serializes to
 * JSON through Gson and across Parcels in the order result, state, meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.MyCouponListDetail;

import java.util.ArrayList;

public class MyCouponListModel extends BaseModel implements Parcelable {

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public ArrayList<MyCouponListDetail> getResult() {
        return result;
    }

    public void setResult(ArrayList<MyCouponListDetail> result) {
        this.result = result;
    }

    /**
     * Public as well as reachable through getResult and setResult, so callers can replace the list
     * directly. Whatever is stored here is what writeToParcel serializes.
     */
    public ArrayList<MyCouponListDetail> result;

    public static Parcelable.Creator<MyCouponListModel> CREATOR = new Parcelable.Creator<MyCouponListModel>() {
        @Override
        public MyCouponListModel createFromParcel(Parcel source) {
            return new MyCouponListModel(source);
        }

        @Override
        public MyCouponListModel[] newArray(int size) {
            return new MyCouponListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization of the list requires each MyCouponListDetail to be Serializable;
        // otherwise the write throws a RuntimeException.
        dest.writeSerializable(result);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    public MyCouponListModel() {
    }

    private MyCouponListModel(Parcel in) {
        this.result = (ArrayList<MyCouponListDetail>) in.readSerializable();
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }
}
