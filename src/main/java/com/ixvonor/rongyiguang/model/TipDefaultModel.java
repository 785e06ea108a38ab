/*
 * Parcelable response model that pairs a TipDefaultData payload, holding one tip string, with the
 * meta object inherited from BaseModel. writeToParcel writes result and then meta, and the Parcel
 * constructor reads them back in that same order, because a Parcel holds values in sequence with
 * no field names. The static CREATOR is what Android calls to rebuild a TipDefaultModel, or an
 * array of them, from a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.Meta;

public class TipDefaultModel extends BaseModel implements Parcelable{
    public TipDefaultData result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes 0 rather than the incoming flags, so nested writes never see
        // PARCELABLE_WRITE_RETURN_VALUE. A null result or meta is written as a null marker and
        // reads back as null.
        dest.writeParcelable(this.result, 0);
        dest.writeParcelable(this.meta, 0);
    }

    public TipDefaultModel() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote, result first and meta second. Swapping
     * the two would hand each field the other's bytes.
     */
    TipDefaultModel(Parcel in) {
        this.result = in.readParcelable(Meta.class.getClassLoader());
        this.meta = in.readParcelable(TipDefaultData.class.getClassLoader());
    }

    /**
     * Android looks up this field by name when it unparcels the class, so it has to stay public
     * and static.
     */
    public static Creator<TipDefaultModel> CREATOR = new Creator<TipDefaultModel>() {
        @Override
        public TipDefaultModel createFromParcel(Parcel source) {
            return new TipDefaultModel(source);
        }

        @Override
        public TipDefaultModel[] newArray(int size) {
            return new TipDefaultModel[size];
        }
    };

    /**
     * The tip payload of the response, with a single string as its only state.
     */
    public static class TipDefaultData implements Parcelable {
        public String tip;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString also handles null, so a missing tip comes back as null and not as an
            // empty string.
            dest.writeString(this.tip);
        }

        public TipDefaultData() {
        }

        TipDefaultData(Parcel in) {
            this.tip = in.readString();
        }

        public static Creator<TipDefaultData> CREATOR = new Creator<TipDefaultData>() {
            @Override
            public TipDefaultData createFromParcel(Parcel source) {
                return new TipDefaultData(source);
            }

            @Override
            public TipDefaultData[] newArray(int size) {
                return new TipDefaultData[size];
            }
        };
    }
}
