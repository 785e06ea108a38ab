/*
 * Parcelable bundle of the link, picture, title and description a share needs, plus the id, type
 * and address of the shared item. The Parcel constructor and writeToParcel handle the same seven
 * strings in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareParam implements Parcelable {
    public String shareUrl;
    public String pictureUrl;
    public String title;
    public String description;
    public String type;
    public String address;
    public String id;

    public ShareParam() {
    }

    /**
     * Restores the seven strings in the order writeToParcel emits them; a change on one side must
     * be made on the other, or values land in the wrong fields.
     */
    protected ShareParam(Parcel in) {
        shareUrl = in.readString();
        pictureUrl = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
        address = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareUrl);
        dest.writeString(pictureUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(address);
        dest.writeString(id);
    }

    public static final Creator<ShareParam> CREATOR = new Creator<ShareParam>() {
        @Override
        public ShareParam createFromParcel(Parcel source) {
            return new ShareParam(source);
        }

        @Override
        public ShareParam[] newArray(int size) {
            return new ShareParam[size];
        }
    };
}
