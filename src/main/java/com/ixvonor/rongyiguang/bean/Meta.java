/*
 * Parcelable response header; writeToParcel and the parcel constructor keep the same field order:
 * status, msg, jsessionid, publicKey, randCode, totalCount, totalPage.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Head of every BaseModel response: status 0 means success; msg is the server's message. The
 * session calls also carry jsessionid, publicKey and randCode, the list calls totalCount and
 * totalPage.
 */
public class Meta implements Parcelable {
    /**
     * An int field starts at 0, so a Meta made with the no-argument constructor and never filled
     * reads as success.
     */
    public int status;
    public String msg;
    public String jsessionid;
    public String publicKey;
    public String randCode;
    /**
     * These also start at 0 when unset, so a response without paging data reports no items and no
     * pages.
     */
    public int totalCount;
    public int totalPage;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(jsessionid);
        dest.writeString(publicKey);
        dest.writeString(randCode);
        dest.writeInt(totalCount);
        dest.writeInt(totalPage);
    }

    public Meta() {
    }

    /**
     * Reads ints and strings in exactly the order writeToParcel wrote them; a mismatch would shift
     * every later field.
     */
    protected Meta(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        jsessionid = in.readString();
        publicKey = in.readString();
        randCode = in.readString();
        totalCount = in.readInt();
        totalPage = in.readInt();
    }

    /**
     * The Parcelable mechanism uses this to rebuild Meta objects; newArray returns a null-filled
     * array.
     */
    public static final Parcelable.Creator<Meta> CREATOR = new Parcelable.Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel source) {
            return new Meta(source);
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };
}
