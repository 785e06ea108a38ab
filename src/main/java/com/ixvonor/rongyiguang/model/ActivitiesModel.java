/*
 * Holds a list of Activities together with the inherited state and meta, and converts the whole
 * object to JSON through Gson or across Android Parcels. writeToParcel and the private Parcel
 * constructor must stay in step: result, then state, then meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Activities;
import com.ixvonor.rongyiguang.bean.Meta;

import java.util.ArrayList;

/**
 * 活动
 */
public class ActivitiesModel extends BaseModel implements Parcelable {

    @Override
    public String toJson() {
        // Gson reflects over declared and inherited non-static fields, so state and meta appear in
        // the JSON alongside result, and CREATOR is left out.
        return new Gson().toJson(this);
    }

    public static Parcelable.Creator<ActivitiesModel> CREATOR = new Parcelable.Creator<ActivitiesModel>() {
        @Override
        public ActivitiesModel createFromParcel(Parcel source) {
            return new ActivitiesModel(source);
        }

        @Override
        public ActivitiesModel[] newArray(int size) {
            return new ActivitiesModel[size];
        }
    };

    public ArrayList<Activities> getResult() {
        return result;
    }

    public void setResult(ArrayList<Activities> result) {
        this.result = result;
    }

    protected ArrayList<Activities> result;

    public ActivitiesModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole ArrayList is Java-serialized, so every Activities element must be Serializable
        // or this write throws. A null list reads back as null.
        dest.writeSerializable(result);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    private ActivitiesModel(Parcel in) {
        this.result = (ArrayList<Activities>) in.readSerializable();
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }
}
