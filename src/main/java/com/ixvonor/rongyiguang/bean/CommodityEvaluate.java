/*
 * Holds one user review of a commodity, with its text, times, rating type, pictures and the chosen
 * spec columns, which are kept as nested CommoditySpec entries. getCommoditySpecNames flattens
 * those entries into one display string. toJson serializes the review with Gson. The review and
 * its nested specs are both Parcelables; the outer writeToParcel writes the spec list through
 * writeList, and the outer constructor reads it back with CommoditySpec's class loader, so the two
 * classes must keep their own field orders in step.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CommodityEvaluate implements Parcelable {
    /**
     * 商品评价信息
     */
    public String userAvatar;
    public String userName;
    public String createdTime;
    public String content;
    public String purchaseTime;
    public String specId;
    public int type; // 评价类型
    public String[] commodityPictures;
    public ArrayList<CommoditySpec> specColumnValues;

    /**
     * Appends four spaces, the column name, ": " and the column value for each spec. For example,
     * the specs colour/red and size/L give "    colour: red    size: L", so a non-empty result
     * always starts with spaces. A null list gives an empty string.
     */
    public String getCommoditySpecNames() {
        String specName = "";
        if (specColumnValues != null) {
            for (CommoditySpec spec : specColumnValues) {
                specName += "    " + spec.columnName + ": " + spec.columnValue;
            }
        }
        return specName;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public CommodityEvaluate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userAvatar);
        dest.writeString(this.userName);
        dest.writeString(this.createdTime);
        dest.writeString(this.content);
        dest.writeString(this.purchaseTime);
        dest.writeString(this.specId);
        dest.writeInt(this.type);
        // Pictures are written as a string array, so a null array comes back as null and not as an
        // empty array.
        dest.writeStringArray(this.commodityPictures);
        // Each CommoditySpec is written by writeValue, which stores its class name and then calls
        // CommoditySpec.writeToParcel.
        dest.writeList(this.specColumnValues);
    }

    CommodityEvaluate(Parcel in) {
        this.userAvatar = in.readString();
        this.userName = in.readString();
        this.createdTime = in.readString();
        this.content = in.readString();
        this.purchaseTime = in.readString();
        this.specId = in.readString();
        this.type = in.readInt();
        this.commodityPictures = in.createStringArray();
        // The CommoditySpec class loader is needed to resolve the nested class's CREATOR for each
        // list entry.
        this.specColumnValues = in.readArrayList(CommoditySpec.class.getClassLoader());
    }

    public static Creator<CommodityEvaluate> CREATOR = new Creator<CommodityEvaluate>() {
        @Override
        public CommodityEvaluate createFromParcel(Parcel source) {
            return new CommodityEvaluate(source);
        }

        @Override
        public CommodityEvaluate[] newArray(int size) {
            return new CommodityEvaluate[size];
        }
    };

    /**
     * 商品规格
     */
    public static class CommoditySpec implements Parcelable {
        /**
         * 规格ID
         */
        public String columnId;
        /**
         * 规格名
         */
        public String columnName;
        /**
         * 规格值
         */
        public String columnValue;
        /**
         * 是否为必填项
         */
        public boolean isRequired;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.columnId);
            dest.writeString(this.columnName);
            dest.writeString(this.columnValue);
            // isRequired is stored as the byte 1 or 0, after the three strings; the constructor
            // reads it last to match.
            dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
        }

        public CommoditySpec() {
        }

        CommoditySpec(Parcel in) {
            this.columnId = in.readString();
            this.columnName = in.readString();
            this.columnValue = in.readString();
            this.isRequired = in.readByte() != 0;
        }

        public static final Parcelable.Creator<CommoditySpec> CREATOR = new Parcelable.Creator<CommoditySpec>() {
            @Override
            public CommoditySpec createFromParcel(Parcel source) {
                return new CommoditySpec(source);
            }

            @Override
            public CommoditySpec[] newArray(int size) {
                return new CommoditySpec[size];
            }
        };
    }
}
