/*
 * Reply to a payment request: info holds the payment data, and meta holds a message and an error
 * number, both read through null-guarded helpers. toJson covers every field through Gson. The
 * Parcel form carries only info, success, code and message, so meta is null on any instance
 * rebuilt from a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.NewMeta;

public class RequestPaymentModel extends InfoBaseModel implements Parcelable {
    public RequestPaymentModel$RequestPaymentData info;
    public NewMeta meta;

    public String getMetaMessage() {
        // Returns null when meta is null, so callers must handle a missing message.
        return meta == null ? null : meta.msg;
    }

    public RequestPaymentModel$RequestPaymentData toRequestPayment() {
        return info;
    }

    /** A zero-total payment is done when the reply carries a type 1 body. */
    public boolean isPaySuccess() {
        // The conditions short-circuit left to right, so a null info or a null body yields false
        // instead of throwing.
        return info != null && info.type == 1 && info.body != null;
    }

    /** Same errno as CheckOrderStatusModel.isOrderCancel: the order was voided. */
    public boolean isOrderInvalid() {
        return meta != null && meta.errno == 1015202;
    }

    @Override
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
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public RequestPaymentModel() {
    }

    RequestPaymentModel(Parcel in) {
        this.info = in.readParcelable(RequestPaymentModel$RequestPaymentData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static Parcelable.Creator<RequestPaymentModel> CREATOR = new RequestPaymentModelCreator();
}
