/*
 * Holds a list of NearMall entries with the inherited state and meta. It produces Gson JSON and
 * writes and reads Parcels in the order result, state, meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.NearMall;

import java.util.ArrayList;

public class NearMallModel extends BaseModel implements Parcelable {
    public ArrayList<NearMall> getResult() {
        return result;
    }

    public void setResult(ArrayList<NearMall> result) {
        this.result = result;
    }

    /**
     * 返回
     */
    protected ArrayList<NearMall> result;

    /**
     * Creates a fresh Gson instance per call. The output includes result plus the inherited state
     * and meta, and leaves out the static CREATOR.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(result);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    public static Parcelable.Creator<NearMallModel> CREATOR = new Parcelable.Creator<NearMallModel>() {
        @Override
        public NearMallModel createFromParcel(Parcel source) {
            return new NearMallModel(source);
        }

        @Override
        public NearMallModel[] newArray(int size) {
            return new NearMallModel[size];
        }
    };

    public NearMallModel() {
    }

    /**
     * Mirrors writeToParcel field for field. If meta was written as null, readParcelable yields
     * null here.
     */
    private NearMallModel(Parcel in) {
        this.result = (ArrayList<NearMall>) in.readSerializable();
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }


}
