/*
 * Carries a group-buy coupon's own four string fields, plus the fields it inherits from Coupon,
 * through Android Parcels. writeToParcel emits values in a fixed sequence. The package-private
 * Parcel constructor reads them back in exactly that sequence, and GroupCouponDetailCreator
 * reaches it through CREATOR. A Parcel stores no field names, so the write list and the read list
 * must always change together.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupCouponDetail extends Coupon implements Parcelable {
    public String userQuota;
    public String grouponNum;
    public String useMode;
    public String grouponStyle;
    /**
     * Android looks up a public static field with exactly this name to rebuild instances; it
     * delegates to the Parcel constructor below.
     */
    public static final Creator<GroupCouponDetail> CREATOR = new GroupCouponDetailCreator();

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs by position with a read in the Parcel constructor. Reordering only one
        // side shifts every later value into the wrong field.
        dest.writeString(this.userQuota);
        dest.writeString(this.grouponNum);
        dest.writeString(this.useMode);
        dest.writeString(this.grouponStyle);

        dest.writeString(this.thumbnail);
        dest.writeString(this.vistedNum);
        dest.writeString(this.couponPrice);
        dest.writeString(this.couponNum);
        dest.writeString(this.buyedAmount);
        dest.writeString(this.restAmount);
        dest.writeString(this.useRestriction);
        dest.writeString(this.grouponPrice);
        dest.writeString(this.grouponOriginal);
        // Booleans travel as a single byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(hasCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.holderId);
        dest.writeString(this.holderType);
        // writeList tags each element with its type, so the reader can rebuild the list with
        // readArrayList.
        dest.writeList(this.carouselImg);
        dest.writeByte(isActivity ? (byte) 1 : (byte) 0);
        dest.writeString(this.userQuota);
        dest.writeString(this.grouponNum);
        dest.writeString(this.useMode);
        dest.writeString(this.grouponStyle);

        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.keyTag);
        dest.writeString(this.shopNature);
        dest.writeByte(isCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(this.mallId);
        dest.writeString(this.shopOwn);
        dest.writeString(this.businessDistrict);
        // Array writers store the length first, and a null array is stored as a null marker rather
        // than as an empty array.
        dest.writeFloatArray(this.location);
        dest.writeString(this.distance);
        dest.writeString(this.label);
        dest.writeStringArray(this.tags);
        dest.writeString(this.appearancePic);
        dest.writeString(this.telephone);
    }

    public GroupCouponDetail() {
        // Leaves every field at its Java default until it is assigned.
        super();
    }

    /**
     * Package-private, so the creator in this package can call it. It implicitly runs the
     * no-argument superclass constructor and then assigns every inherited field from the Parcel
     * itself.
     */
    GroupCouponDetail(Parcel in) {
        this.userQuota = in.readString();
        this.grouponNum = in.readString();
        this.useMode = in.readString();
        this.grouponStyle = in.readString();

        this.thumbnail = in.readString();
        this.vistedNum = in.readString();
        this.couponPrice = in.readString();
        this.couponNum = in.readString();
        this.buyedAmount = in.readString();
        this.restAmount = in.readString();
        this.useRestriction = in.readString();
        this.grouponPrice = in.readString();
        this.grouponOriginal = in.readString();
        this.hasCoupon = in.readByte() != 0;
        this.title = in.readString();
        this.description = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.holderId = in.readString();
        this.holderType = in.readString();
        // List elements are resolved with the String class loader, matching the type tags written
        // by writeList.
        this.carouselImg = in.readArrayList(String.class.getClassLoader());
        this.isActivity = in.readByte() != 0;
        this.userQuota = in.readString();
        this.grouponNum = in.readString();
        this.useMode = in.readString();
        this.grouponStyle = in.readString();

        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.keyTag = in.readString();
        this.shopNature = in.readString();
        this.isCoupon = in.readByte() != 0;
        this.type = in.readString();
        this.mallId = in.readString();
        this.shopOwn = in.readString();
        this.businessDistrict = in.readString();
        // createFloatArray and createStringArray allocate from the stored length, so a null array
        // written on the other side comes back as null.
        this.location = in.createFloatArray();
        this.distance = in.readString();
        this.label = in.readString();
        this.tags = in.createStringArray();
        this.appearancePic = in.readString();
        this.telephone = in.readString();
    }
}
