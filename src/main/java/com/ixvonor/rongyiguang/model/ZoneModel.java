/*
 * Parcelable model for a list of Zone objects plus the meta object inherited from BaseModel. The
 * @SerializedName annotation lets Gson fill zoneList from the JSON key "result", and toJson writes
 * the list back under that same key. For Parcel transport, the list goes through Java
 * serialization and meta goes through writeParcelable, and both are read back in that order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.Zone;

import java.util.ArrayList;

public class ZoneModel extends BaseModel implements Parcelable
{
    /**
     * Maps the JSON key "result" onto this field, so the field's name can differ from the key the
     * JSON uses.
     */
    @SerializedName("result")
    public ArrayList<Zone> zoneList;

    @Override
    public String toJson()
    {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable uses Java serialization on the ArrayList, so every Zone in the list
        // must be Serializable for the write to succeed.
        dest.writeSerializable(this.zoneList);
        dest.writeParcelable(this.meta, 0);
    }

    public ZoneModel() {
    }

    ZoneModel(Parcel in) {
        // The unchecked cast depends on writeToParcel having written an ArrayList of Zone at this
        // position, before meta.
        this.zoneList = (ArrayList<Zone>) in.readSerializable();
        this.meta = in.readParcelable(Meta.class.getClassLoader());
    }

    public static final Creator<ZoneModel> CREATOR = new Creator<ZoneModel>() {
        public ZoneModel createFromParcel(Parcel source) {
            return new ZoneModel(source);
        }

        public ZoneModel[] newArray(int size) {
            return new ZoneModel[size];
        }
    };
}
