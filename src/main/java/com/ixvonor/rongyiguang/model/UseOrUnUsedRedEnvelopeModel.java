package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.RebateDetail;

import java.util.ArrayList;

/**
 * Response model nested three levels deep, so the two red envelope lists sit at result.data. Each
 * level is its own Parcelable.
 */
public class UseOrUnUsedRedEnvelopeModel extends BaseMetaModel implements Parcelable {

    public UseOrUnUsedRedEnvelopeData1 result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first, matching super(in) running first in the Parcel constructor.
        // Reordering either side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public UseOrUnUsedRedEnvelopeModel() {
    }

    protected UseOrUnUsedRedEnvelopeModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(UseOrUnUsedRedEnvelopeData1.class.getClassLoader());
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
     * Wrapper level that only carries data, so it writes and reads a single nested Parcelable.
     */
    public static class UseOrUnUsedRedEnvelopeData1 implements Parcelable{

        public UseOrUnUsedRedEnvelopeData2 data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, 0);
        }

        public UseOrUnUsedRedEnvelopeData1() {
        }

        protected UseOrUnUsedRedEnvelopeData1(Parcel in) {
            this.data = in.readParcelable(UseOrUnUsedRedEnvelopeData2.class.getClassLoader());
        }

        public static final Creator<UseOrUnUsedRedEnvelopeData1> CREATOR = new Creator<UseOrUnUsedRedEnvelopeData1>() {
            @Override
            public UseOrUnUsedRedEnvelopeData1 createFromParcel(Parcel source) {
                return new UseOrUnUsedRedEnvelopeData1(source);
            }

            @Override
            public UseOrUnUsedRedEnvelopeData1[] newArray(int size) {
                return new UseOrUnUsedRedEnvelopeData1[size];
            }
        };
    }

    /**
     * Holds the red envelopes that can be used and those that cannot, as RebateDetail lists.
     */
    public static class UseOrUnUsedRedEnvelopeData2 implements Parcelable{
        public ArrayList<RebateDetail> canUsedRedList;
        public ArrayList<RebateDetail> notUsedRedList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList tags each element with its type, so readArrayList needs RebateDetail's
            // class loader to rebuild the elements. A null list comes back as null rather than
            // empty. canUsedRedList must stay before notUsedRedList on both sides.
            dest.writeList(this.canUsedRedList);
            dest.writeList(this.notUsedRedList);
        }

        public UseOrUnUsedRedEnvelopeData2() {
        }

        protected UseOrUnUsedRedEnvelopeData2(Parcel in) {
            this.canUsedRedList = in.readArrayList(RebateDetail.class.getClassLoader());
            this.notUsedRedList = in.readArrayList(RebateDetail.class.getClassLoader());
        }

        public static final Creator<UseOrUnUsedRedEnvelopeData2> CREATOR = new Creator<UseOrUnUsedRedEnvelopeData2>() {
            @Override
            public UseOrUnUsedRedEnvelopeData2 createFromParcel(Parcel source) {
                return new UseOrUnUsedRedEnvelopeData2(source);
            }

            @Override
            public UseOrUnUsedRedEnvelopeData2[] newArray(int size) {
                return new UseOrUnUsedRedEnvelopeData2[size];
            }
        };
    }
}
