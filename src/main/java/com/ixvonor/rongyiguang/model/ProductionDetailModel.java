/*
 * Wraps one Production object with the inherited state and meta, producing JSON via Gson and
 * marshalling through Parcels. The field is named production rather than result, so the JSON key
 * differs from the other models.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.Production;

public class ProductionDetailModel extends BaseModel implements Parcelable {

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    protected Production production;

    public static Parcelable.Creator<ProductionDetailModel> CREATOR = new Parcelable.Creator<ProductionDetailModel>() {
        @Override
        public ProductionDetailModel createFromParcel(Parcel source) {
            return new ProductionDetailModel(source);
        }

        @Override
        public ProductionDetailModel[] newArray(int size) {
            return new ProductionDetailModel[size];
        }
    };

    public Production getProduction() {
        return production;
    }

    public void setProduction(Production production) {
        this.production = production;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a Parcelable with flags 0. A null production is recorded as null and comes
        // back null in the constructor.
        dest.writeParcelable(production, 0);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    public ProductionDetailModel() {
    }

    private ProductionDetailModel(Parcel in) {
        // Production's class loader lets readParcelable resolve the concrete type. Reads must
        // follow the write order production, state, meta.
        this.production = (Production) in.readParcelable(Production.class.getClassLoader());
        this.state = in.readInt();
        this.meta = (Meta) in.readParcelable(meta.getClass().getClassLoader());
    }
}
