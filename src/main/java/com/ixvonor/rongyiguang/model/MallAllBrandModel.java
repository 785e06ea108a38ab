/*
 * Holds a list of MallAllBrands entries with the inherited state and meta. It can turn itself into
 * JSON through Gson or travel through a Parcel as result, state, meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.MallAllBrands;
import com.ixvonor.rongyiguang.bean.Meta;

import java.util.ArrayList;

public class MallAllBrandModel extends BaseModel implements Parcelable {
    private ArrayList<MallAllBrands> result;

    public ArrayList<MallAllBrands> getResult() {
        return result;
    }

    public void setResult(ArrayList<MallAllBrands> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the written contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because the Parcel constructor reads the Serializable list first. A new
        // field must be inserted at the same position in both methods, otherwise state and meta
        // are read from the wrong bytes.
        dest.writeSerializable(result);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    public static Creator<MallAllBrandModel> CREATOR = new Creator<MallAllBrandModel>() {
        @Override
        public MallAllBrandModel createFromParcel(Parcel source) {
            return new MallAllBrandModel(source);
        }

        @Override
        public MallAllBrandModel[] newArray(int size) {
            return new MallAllBrandModel[size];
        }
    };

    public MallAllBrandModel() {
    }

    private MallAllBrandModel(Parcel in) {
        this.result = (ArrayList<MallAllBrands>) in.readSerializable();
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
