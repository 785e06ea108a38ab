/*
 * Carries a session id through a Parcel or into JSON, and is the base that CommodityListParam
 * builds on. Subclasses call super(in) and super.writeToParcel first, so jsessionid always leads
 * the Parcel. toJson serializes the runtime class, so subclass fields are included.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class JsessionidParam implements Parcelable {
    public String jsessionid;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public JsessionidParam() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jsessionid);
    }

    protected JsessionidParam(Parcel in) {
        this.jsessionid = in.readString();
    }

    public static final Parcelable.Creator<JsessionidParam> CREATOR = new JsessionidParamCreator();
}
