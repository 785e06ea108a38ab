/*
 * Base for responses whose meta is a NewMeta. isSuccess and getMetaMessage read meta with null
 * checks, and the Parcel constructor and writeToParcel carry only meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.NewMeta;

/**
 * Envelope of the newer responses: {"meta": {"errno": 0, "msg": ..., "error": ...}, "result": ...};
 * errno 0 means success. Each subclass declares its own result.
 */
public class BaseMetaModel implements Parcelable {
    public NewMeta meta;

    public BaseMetaModel() {
    }

    /**
     * Reads meta with NewMeta's class loader, mirroring the single writeParcelable in
     * writeToParcel.
     */
    protected BaseMetaModel(Parcel in) {
        meta = in.readParcelable(NewMeta.class.getClassLoader());
    }

    public NewMeta getMeta() {
        return meta;
    }

    public boolean isSuccess() {
        // A missing meta counts as failure.
        return meta != null && meta.isSuccess();
    }

    public String getMetaMessage() {
        // Null when meta is absent.
        return meta == null ? null : meta.msg;
    }

    public String toJson() {
        // Gson uses the runtime class, so the subclass's result appears in the JSON too.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(meta, flags);
    }
}
