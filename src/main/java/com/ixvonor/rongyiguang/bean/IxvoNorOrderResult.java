/*
 * Wraps one IxvoNorOrder with a BaseInfo page record so both can pass through a Parcel together.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IxvoNorOrderResult implements Parcelable {
    public IxvoNorOrder data;
    public BaseInfo page;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its contents, so readParcelable
        // can find that class's CREATOR through the given class loader; a null field comes back as
        // null.
        dest.writeParcelable(this.data, 0);
        dest.writeParcelable(this.page, 0);
    }

    public IxvoNorOrderResult() {
        super();
    }

    protected IxvoNorOrderResult(Parcel in) {
        this.data = in.readParcelable(IxvoNorOrder.class.getClassLoader());
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Creator<IxvoNorOrderResult> CREATOR = new IxvoNorOrderResult$1();
}
