/*
 * Parcelable response model that holds two lists of RebateDetail, one named canUsed and one named
 * notUsed. The lists sit inside a chain of three levels: the outer model, then
 * UseOrUnUsedRedEnvelopeResult, then UseOrUnUsedRedEnvelopeData. Each level writes its own fields
 * and delegates the next level to writeParcelable. The outer model lets BaseMetaModel write its
 * own state first, and the Parcel constructor calls super(in) first, so the base data and this
 * class's data are read back in the order they were written. Each level has a CREATOR so Android
 * can rebuild the whole chain.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.RebateDetail;

import java.util.ArrayList;

public class UseOrUnUsedRedEnvelopeModel extends BaseMetaModel implements Parcelable {

    public UseOrUnUsedRedEnvelopeResult result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class state must come before result, because the Parcel constructor reads
        // super(in) before result.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public UseOrUnUsedRedEnvelopeModel() {
    }

    /**
     * The super(in) call has to stay first, mirroring the order in writeToParcel. After it, result
     * is rebuilt, together with its nested data, through the Result CREATOR.
     */
    protected UseOrUnUsedRedEnvelopeModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(UseOrUnUsedRedEnvelopeResult.class.getClassLoader());
    }

    public static final Creator<UseOrUnUsedRedEnvelopeModel> CREATOR = new Creator<UseOrUnUsedRedEnvelopeModel>() {
        @Override
        public UseOrUnUsedRedEnvelopeModel createFromParcel(Parcel source) {
            return new UseOrUnUsedRedEnvelopeModel(source);
        }

        @Override
        public UseOrUnUsedRedEnvelopeModel[] newArray(int size) {
            return new UseOrUnUsedRedEnvelopeModel[size];
        }
    };

    /**
     * Middle wrapper that holds just the data object. It adds a level to the Parcel without
     * storing any other state.
     */
    public static class UseOrUnUsedRedEnvelopeResult implements Parcelable{

        public UseOrUnUsedRedEnvelopeData data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, 0);
        }

        public UseOrUnUsedRedEnvelopeResult() {
        }

        protected UseOrUnUsedRedEnvelopeResult(Parcel in) {
            this.data = in.readParcelable(UseOrUnUsedRedEnvelopeData.class.getClassLoader());
        }

        public static final Creator<UseOrUnUsedRedEnvelopeResult> CREATOR = new Creator<UseOrUnUsedRedEnvelopeResult>() {
            @Override
            public UseOrUnUsedRedEnvelopeResult createFromParcel(Parcel source) {
                return new UseOrUnUsedRedEnvelopeResult(source);
            }

            @Override
            public UseOrUnUsedRedEnvelopeResult[] newArray(int size) {
                return new UseOrUnUsedRedEnvelopeResult[size];
            }
        };
    }

    /**
     * Holds the two lists of rebate details. Each list may be null.
     */
    public static class UseOrUnUsedRedEnvelopeData implements Parcelable{
        public ArrayList<RebateDetail> canUsedRedList;
        public ArrayList<RebateDetail> notUsedRedList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList writes a length and then each element tagged by type, so every
            // RebateDetail must be a type that Parcel.writeValue accepts. A null list is written
            // as length -1.
            dest.writeList(this.canUsedRedList);
            dest.writeList(this.notUsedRedList);
        }

        public UseOrUnUsedRedEnvelopeData() {
        }

        /**
         * readArrayList uses the RebateDetail class loader to resolve each element, and it returns
         * null for a list that was written as null. The canUsed list is read before the notUsed
         * list, matching the write order.
         */
        protected UseOrUnUsedRedEnvelopeData(Parcel in) {
            this.canUsedRedList = in.readArrayList(RebateDetail.class.getClassLoader());
            this.notUsedRedList = in.readArrayList(RebateDetail.class.getClassLoader());
        }

        public static final Creator<UseOrUnUsedRedEnvelopeData> CREATOR = new Creator<UseOrUnUsedRedEnvelopeData>() {
            @Override
            public UseOrUnUsedRedEnvelopeData createFromParcel(Parcel source) {
                return new UseOrUnUsedRedEnvelopeData(source);
            }

            @Override
            public UseOrUnUsedRedEnvelopeData[] newArray(int size) {
                return new UseOrUnUsedRedEnvelopeData[size];
            }
        };
    }
}
