/*
 * Groups the four lists and three single objects of one response for Gson output and Parcel
 * transport. Each nested value is written with its own Parcelable logic. The protected constructor
 * rebuilds the lists through each element type's CREATOR and the single objects through their
 * class loaders, in the same order as writeToParcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class HomeData implements Parcelable {
    public ArrayList<Banner> banner;
    public ArrayList<QuickEntry> quickEntries;
    public ArrayList<HotHeadline> hotHeadline;
    public DailySale dailySale;
    public Benefit benefit;
    public ArrayList<CouponRecommend> couponRecommend;
    public FloatAd floatAd;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public HomeData() {

    }

    public static final Creator<HomeData> CREATOR = new HomeDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null, so a missing list and an empty list stay distinct.
        dest.writeTypedList(banner);
        dest.writeTypedList(quickEntries);
        dest.writeTypedList(hotHeadline);
        // writeParcelable records the class name before the object, which is why the reader needs
        // only a class loader and not a CREATOR.
        dest.writeParcelable(dailySale, 0);
        dest.writeParcelable(benefit, 0);
        dest.writeTypedList(couponRecommend);
        dest.writeParcelable(floatAd, 0);
    }

    /**
     * Reads must follow the write order exactly. Protected, so subclasses can chain to it;
     * HomeDataCreator reaches it from the same package.
     */
    protected HomeData(Parcel in) {
        this.banner = in.createTypedArrayList(Banner.CREATOR);
        this.quickEntries = in.createTypedArrayList(QuickEntry.CREATOR);
        this.hotHeadline = in.createTypedArrayList(HotHeadline.CREATOR);
        this.dailySale = in.readParcelable(DailySale.class.getClassLoader());
        this.benefit = in.readParcelable(Benefit.class.getClassLoader());
        this.couponRecommend = in.createTypedArrayList(CouponRecommend.CREATOR);
        this.floatAd = in.readParcelable(FloatAd.class.getClassLoader());
    }
}
