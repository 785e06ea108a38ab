/*
 * Wraps a list of Building entries, the same element type as the floor-building model but without
 * a name, with the inherited state and meta. It supports Gson JSON output and Parcel transfer.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Building;
import com.ixvonor.rongyiguang.bean.Meta;

import java.util.ArrayList;

public class MallMapModel extends BaseModel implements Parcelable {
    public ArrayList<Building> getResult() {
        return result;
    }

    public void setResult(ArrayList<Building> result) {
        this.result = result;
    }

    protected ArrayList<Building> result;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static Parcelable.Creator<MallMapModel> CREATOR = new Parcelable.Creator<MallMapModel>() {
        @Override
        public MallMapModel createFromParcel(Parcel source) {
            return new MallMapModel(source);
        }

        @Override
        public MallMapModel[] newArray(int size) {
            return new MallMapModel[size];
        }
    };

    public MallMapModel() {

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

    /**
     * Reads in the order writeToParcel wrote: the Serializable list, the int state, then the
     * Parcelable meta. The list cast is unchecked, so a list holding another element type fails
     * only when its elements are used.
     */
    private MallMapModel(Parcel in) {
        this.result = (ArrayList<Building>) in.readSerializable();
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }

}
