/*
 * Holds the status part of a server reply, an error number with two message strings, and parcels
 * them in declaration order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新版错误信息判断类
 */
public class NewMeta implements Parcelable {
    public int errno;
    public String msg;
    public String error;

    /**
     * 获取请求结果是否成功
     */
    public boolean isSuccess() {
        // Any nonzero errno counts as failure. A NewMeta built with the no-arg constructor keeps
        // errno at 0, so it reports success until a value is set.
        return errno == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errno);
        dest.writeString(this.msg);
        dest.writeString(this.error);
    }

    public NewMeta() {
    }

    protected NewMeta(Parcel in) {
        this.errno = in.readInt();
        this.msg = in.readString();
        this.error = in.readString();
    }

    public static final Parcelable.Creator<NewMeta> CREATOR = new Parcelable.Creator<NewMeta>() {
        @Override
        public NewMeta createFromParcel(Parcel source) {
            return new NewMeta(source);
        }

        @Override
        public NewMeta[] newArray(int size) {
            return new NewMeta[size];
        }
    };
}
