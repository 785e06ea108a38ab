/*
 * Parcelable row of text and id with a type tag that defaults to "0". The Parcel constructor reads
 * text, id and type in the order writeToParcel writes them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextIdData implements Parcelable {
    public String text;
    public String id;
    /** "0" a plain row; the express list adds one "1" row where the courier is typed in. */
    public String type = "0";

    public TextIdData() {
    }

    protected TextIdData(Parcel in) {
        text = in.readString();
        id = in.readString();
        // The parcel carries whatever type was written, so a null type written out replaces the
        // "0" default on the receiving side.
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(id);
        dest.writeString(type);
    }

    public static final Creator<TextIdData> CREATOR = new Creator<TextIdData>() {
        @Override
        public TextIdData createFromParcel(Parcel source) {
            return new TextIdData(source);
        }

        @Override
        public TextIdData[] newArray(int size) {
            return new TextIdData[size];
        }
    };
}
