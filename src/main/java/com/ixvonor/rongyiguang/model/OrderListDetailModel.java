/*
 * Holds a single OrderListResult, not a list, with the inherited state and meta, and converts to
 * JSON via Gson or through Parcels. Unlike the list-based models, result travels as a Parcelable,
 * so OrderListResult must implement Parcelable for writeToParcel to compile.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.OrderListResult;

public class OrderListDetailModel extends BaseModel implements Parcelable {
    protected OrderListResult result;

    public OrderListResult getResult() {
        return result;
    }

    public void setResult(OrderListResult result) {
        this.result = result;
    }

    public OrderListDetailModel() {
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static Parcelable.Creator<OrderListDetailModel> CREATOR = new Creator<OrderListDetailModel>() {

        @Override
        public OrderListDetailModel createFromParcel(Parcel source) {
            return new OrderListDetailModel(source);
        }

        @Override
        public OrderListDetailModel[] newArray(int size) {
            return new OrderListDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(result, 0);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);

    }

    private OrderListDetailModel(Parcel in) {
        // Passing OrderListResult's own class loader lets the Parcel find its CREATOR when
        // unmarshalling. The read order result, state, meta must match writeToParcel.
        this.result = (OrderListResult) in.readParcelable(OrderListResult.class.getClassLoader());
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }
}
