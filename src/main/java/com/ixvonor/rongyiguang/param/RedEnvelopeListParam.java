/*
 * Extends JsessionidParam with a commodity id, a cash coupon id and a list of coupon codes. The
 * superclass fields are parcelled ahead of the class's own.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RedEnvelopeListParam extends JsessionidParam implements Parcelable {


    public String commodityId;
    public String cashCouponId;
    public ArrayList<String> couponCodes;

    public RedEnvelopeListParam() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so the Parcel constructor calls super(in) before reading
        // its own fields; both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commodityId);
        dest.writeString(this.cashCouponId);
        dest.writeStringList(this.couponCodes);
    }

    protected RedEnvelopeListParam(Parcel in) {
        super(in);
        this.commodityId = in.readString();
        this.cashCouponId = in.readString();
        this.couponCodes = in.createStringArrayList();
    }

    public static final Creator<RedEnvelopeListParam> CREATOR = new RedEnvelopeListParamCreator();
}
