/*
 * Describes one specification column as an id, a name, a value and a required flag. The static
 * helper joins a list of columns into one readable line. toJson serialises a single column with
 * Gson. The Parcel methods write and read the four fields in one fixed order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SpecColumnValues implements Parcelable {

    public String columnId;

    public String columnName;

    public String columnValue;

    //规格栏目是否是必选项
    public boolean isRequired;

    /**
     * Uses the same joining rule as SonOrderDetail.getSpecInfo, but a null or empty list gives
     * null instead of "". One entry, such as size/L, yields "size: L" with no separator.
     */
    public static String fromListToString(ArrayList<SpecColumnValues> specColumnValues) {

        if (specColumnValues == null || specColumnValues.size() <=0) {
            return null;
        }

        final int size = specColumnValues.size();
        SpecColumnValues spec = null;
        StringBuilder specInfo = new StringBuilder();
        for (int i = 0; i < size; i++) {
            spec = specColumnValues.get(i);
            specInfo.append(spec.columnName).append(": ").append(spec.columnValue);

            if (i + 1 == size) {
                break;
            }
            specInfo.append("; ");
        }
        return specInfo.toString();
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.columnId);
        dest.writeString(this.columnName);
        dest.writeString(this.columnValue);
        // The boolean is sent as the byte 1 or 0. The constructor turns any nonzero byte back into
        // true.
        dest.writeByte(isRequired ? (byte) 1 : (byte) 0);
    }

    public SpecColumnValues() {
    }

    /**
     * CREATOR calls this constructor. SonOrderDetail and others reach it through
     * createTypedArrayList.
     */
    SpecColumnValues(Parcel in) {
        this.columnId = in.readString();
        this.columnName = in.readString();
        this.columnValue = in.readString();
        this.isRequired = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SpecColumnValues> CREATOR = new Parcelable.Creator<SpecColumnValues>() {
        @Override
        public SpecColumnValues createFromParcel(Parcel source) {
            return new SpecColumnValues(source);
        }

        @Override
        public SpecColumnValues[] newArray(int size) {
            return new SpecColumnValues[size];
        }
    };
}
