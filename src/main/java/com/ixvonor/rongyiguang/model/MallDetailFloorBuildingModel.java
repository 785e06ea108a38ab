/*
 * Pairs a name string with a list of Building entries and the inherited state and meta, and
 * converts the whole object to JSON via Gson or through Android Parcels. The Parcel layout is
 * name, result, state, meta, and the private constructor reads them back in exactly that order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Building;
import com.ixvonor.rongyiguang.bean.Meta;

import java.util.ArrayList;

public class MallDetailFloorBuildingModel extends BaseModel implements Parcelable {
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setResult(ArrayList<Building> result) {
        this.result = result;
    }
    public ArrayList<Building> getResult() {
        return result;
    }
    public MallDetailFloorBuildingModel() {

    }
    protected String name;
    protected ArrayList<Building> result;
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static Parcelable.Creator<MallDetailFloorBuildingModel> CREATOR = new Parcelable.Creator<MallDetailFloorBuildingModel>() {
        @Override
        public MallDetailFloorBuildingModel createFromParcel(Parcel source) {
            return new MallDetailFloorBuildingModel(source);
        }

        @Override
        public MallDetailFloorBuildingModel[] newArray(int size) {
            return new MallDetailFloorBuildingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name comes first here and in the constructor. writeString accepts null, and readString
        // returns it as null.
        dest.writeString(name);
        // Building elements are Java-serialized inside the list, so they must implement
        // Serializable.
        dest.writeSerializable(result);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    private MallDetailFloorBuildingModel(Parcel in) {
        this.name = in.readString();
        this.result = (ArrayList<Building>) in.readSerializable();
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }

}
