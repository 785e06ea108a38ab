/*
 * Parcelable response model that adds a TipInfoBaseData payload to the success flag, code and
 * message inherited from InfoBaseModel. writeToParcel writes info, success, code and message in
 * that order, and the Parcel constructor reads the four values back in the same sequence. CREATOR
 * rebuilds instances for Android, and the nested TipInfoBaseData carries only the tip string.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TipInfoBaseModel extends InfoBaseModel implements Parcelable {
    public TipInfoBaseData info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        // A Parcel has no boolean writer here, so success goes out as one byte, 1 for true and 0
        // for false.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public TipInfoBaseModel() {
    }

    /**
     * Reads the four values in write order. For example, info is read first, then the byte 1 gives
     * success == true, then code and then message.
     */
    TipInfoBaseModel(Parcel in) {
        this.info = in.readParcelable(TipInfoBaseModel.class.getClassLoader());
        // Any nonzero byte counts as true, which matches the 1/0 encoding used in writeToParcel.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static Creator<TipInfoBaseModel> CREATOR = new Creator<TipInfoBaseModel>() {
        @Override
        public TipInfoBaseModel createFromParcel(Parcel source) {
            return new TipInfoBaseModel(source);
        }

        @Override
        public TipInfoBaseModel[] newArray(int size) {
            return new TipInfoBaseModel[size];
        }
    };

    /**
     * Nested payload with one tip string, parcelled as a single nullable string.
     */
    public static class TipInfoBaseData implements Parcelable {
        public String tip;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tip);
        }

        public TipInfoBaseData() {
        }

        TipInfoBaseData(Parcel in) {
            this.tip = in.readString();
        }

        public static Creator<TipInfoBaseData> CREATOR = new Creator<TipInfoBaseData>() {
            @Override
            public TipInfoBaseData createFromParcel(Parcel source) {
                return new TipInfoBaseData(source);
            }

            @Override
            public TipInfoBaseData[] newArray(int size) {
                return new TipInfoBaseData[size];
            }
        };
    }
}
