/*
 * Models a commodity list response as three nested levels: the model holds result, result holds
 * data, and data holds commodityList, a list of CashCommodityLisItem entries made of string,
 * double, picture-list and int type fields. Each level is Parcelable and writes its child with
 * writeParcelable, so unpacking walks the same chain down to the items. Before writing its own
 * result, the outer level writes whatever its BaseMetaModel parent puts into the Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CashCommodityListModel  extends BaseMetaModel implements Parcelable {

    public CashCommodityListResult result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor calls super(in) before reading
        // result, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public CashCommodityListModel() {
    }

    protected CashCommodityListModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(CashCommodityListResult.class.getClassLoader());
    }



    /**
     * Fields are written and read in one fixed order: id, name, the four price bounds,
     * commodityOPOfLCP, brand name, picture list, type. A new field has to be inserted at the same
     * position in both writeToParcel and the Parcel constructor.
     */
    public static class CashCommodityLisItem implements Parcelable {
        public String commodityId;
        public String commodityName;
        public double commodityOPriceMax;
        public double commodityOPriceMin;
        public double commodityCPriceMax;
        public double commodityCPriceMin;
        public double commodityOPOfLCP; // 商品单品最大折扣率
        public String commodityBrandName;
        public ArrayList<String> commodityPicList;
        public int commodityType;

        public CashCommodityLisItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.commodityId);
            dest.writeString(this.commodityName);
            dest.writeDouble(this.commodityOPriceMax);
            dest.writeDouble(this.commodityOPriceMin);
            dest.writeDouble(this.commodityCPriceMax);
            dest.writeDouble(this.commodityCPriceMin);
            dest.writeDouble(this.commodityOPOfLCP);
            dest.writeString(this.commodityBrandName);
            // writeList tags each string with its type, and readArrayList in the constructor
            // rebuilds an ArrayList, or null when a null list was written.
            dest.writeList(this.commodityPicList);
            dest.writeInt(this.commodityType);

        }

        protected CashCommodityLisItem(Parcel in) {
            this.commodityId = in.readString();
            this.commodityName = in.readString();
            this.commodityOPriceMax = in.readDouble();
            this.commodityOPriceMin = in.readDouble();
            this.commodityCPriceMax = in.readDouble();
            this.commodityCPriceMin = in.readDouble();
            this.commodityOPOfLCP = in.readDouble();
            this.commodityBrandName = in.readString();
            this.commodityPicList = in.readArrayList(String.class.getClassLoader());
            this.commodityType = in.readInt();
        }

        public static final Creator<CashCommodityLisItem> CREATOR = new CashCommodityLisItemCreator();
    }


    /**
     * Holds only the data level. A null data field survives the round trip as null, because
     * writeParcelable and readParcelable both handle null.
     */
    public static class CashCommodityListResult implements Parcelable {
        public CashCommodityListData data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, 0);
        }

        public CashCommodityListResult() {
        }

        protected CashCommodityListResult(Parcel in) {
            this.data = in.readParcelable(CashCommodityListData.class.getClassLoader());
        }

        public static final Creator<CashCommodityListResult> CREATOR = new CashCommodityListResultCreator();
    }

    public static class CashCommodityListData implements Parcelable {
        /**
         * Items are written one by one by writeList and restored with the item class's loader, so
         * each element's CREATOR resolves.
         */
        public ArrayList<CashCommodityLisItem> commodityList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(this.commodityList);
        }

        public CashCommodityListData() {
        }

        protected CashCommodityListData(Parcel in) {
            this.commodityList = in.readArrayList(CashCommodityLisItem.class.getClassLoader());
        }

        public static final Creator<CashCommodityListData> CREATOR = new CashCommodityListDataCreator();
    }



    public static final Creator<CashCommodityListModel> CREATOR = new CashCommodityListModelCreator();
}
