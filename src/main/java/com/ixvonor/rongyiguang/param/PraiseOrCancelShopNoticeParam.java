/*
 * Request body for praising or cancelling a shop notice, holding a session id, a notice id and an
 * int type. toJson renders it with Gson, and the Parcel methods copy the same three fields in
 * order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PraiseOrCancelShopNoticeParam implements Parcelable {
    public String jsessionid;
    public String noticeId;
    public int type;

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
        dest.writeString(this.jsessionid);
        dest.writeString(this.noticeId);
        dest.writeInt(this.type);
    }

    public PraiseOrCancelShopNoticeParam() {
    }

    protected PraiseOrCancelShopNoticeParam(Parcel in) {
        this.jsessionid = in.readString();
        this.noticeId = in.readString();
        // The type int is written last, so it must be read last; its values are not checked here.
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PraiseOrCancelShopNoticeParam> CREATOR = new PraiseOrCancelShopNoticeParamCreator();
}
