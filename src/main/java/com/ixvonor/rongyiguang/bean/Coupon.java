/*
 * Holds coupon and group-buy data that moves in three ways: as a Parcelable, as a Serializable,
 * and as Gson JSON. fromCursor turns database rows with an id column and a json column into cached
 * objects. The parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * adding or moving a field means changing both at the same place. Only some fields have getters;
 * the rest are read through the public fields.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.database.Cursor;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both Parcelable and Serializable, so one object can go into an Intent either way. Its
 * list and array fields hold Strings and floats, which serialize as well.
 */
public class Coupon implements Parcelable, Serializable {
    public String id;
    public String title;
    public String thumbnail;
    public String name;
    public String distance;
    public ArrayList<String> carouselImg;
    public String grouponPrice;
    public String grouponOriginal;
    public String limitBuy;
    public String grouponStyle;
    public String buyedAmount;
    public ArrayList<String> afterSaleService;
    public String description;
    public String startTime;
    public String endTime;
    public String restAmount;
    public int activityStatus;
    public String activity_type;
    public String limitUse;
    /**
     * Parcelled with writeFloatArray and createFloatArray, which keep a null array null on the way
     * through.
     */
    public float[] location;
    public String vistedNum;
    public String grouponNum;
    public String useMode;
    public String useRestriction;
    public String shopOwn;
    public String couponPrice;
    public int payDownTime;
    public String shopNature;
    public String holderType;
    public String couponNum;
    public boolean hasCoupon;
    public String holderId;
    public boolean isActivity;
    public String logo;
    public String keyTag;
    public boolean isCoupon;
    public String type;
    public String mallId;
    public String businessDistrict;
    public String label;
    public String[] tags;
    public String appearancePic;
    public String telephone;

    public Coupon() {
    }

    /**
     * Rebuilds a coupon from a parcel written by writeToParcel. Every read must match the type and
     * position of its write, or every later field comes from the wrong bytes.
     */
    protected Coupon(Parcel in) {
        id = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        name = in.readString();
        distance = in.readString();
        // createStringArrayList pairs with writeStringList, and a list written as null reads back
        // as null.
        carouselImg = in.createStringArrayList();
        grouponPrice = in.readString();
        grouponOriginal = in.readString();
        limitBuy = in.readString();
        grouponStyle = in.readString();
        buyedAmount = in.readString();
        afterSaleService = in.createStringArrayList();
        description = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        restAmount = in.readString();
        activityStatus = in.readInt();
        activity_type = in.readString();
        limitUse = in.readString();
        location = in.createFloatArray();
        vistedNum = in.readString();
        grouponNum = in.readString();
        useMode = in.readString();
        useRestriction = in.readString();
        shopOwn = in.readString();
        couponPrice = in.readString();
        payDownTime = in.readInt();
        shopNature = in.readString();
        holderType = in.readString();
        couponNum = in.readString();
        // Pairs with the one-byte write for hasCoupon: 1 reads back true and 0 false. The same
        // holds for isActivity and isCoupon below.
        hasCoupon = in.readByte() != 0;
        holderId = in.readString();
        isActivity = in.readByte() != 0;
        logo = in.readString();
        keyTag = in.readString();
        isCoupon = in.readByte() != 0;
        type = in.readString();
        mallId = in.readString();
        businessDistrict = in.readString();
        label = in.readString();
        // tags is read with createStringArray, the counterpart of writeStringArray.
        tags = in.createStringArray();
        appearancePic = in.readString();
        telephone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in declaration order; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(name);
        dest.writeString(distance);
        // The list and array calls write a length before the items, so the reader knows how many
        // follow.
        dest.writeStringList(carouselImg);
        dest.writeString(grouponPrice);
        dest.writeString(grouponOriginal);
        dest.writeString(limitBuy);
        dest.writeString(grouponStyle);
        dest.writeString(buyedAmount);
        dest.writeStringList(afterSaleService);
        dest.writeString(description);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(restAmount);
        dest.writeInt(activityStatus);
        dest.writeString(activity_type);
        dest.writeString(limitUse);
        dest.writeFloatArray(location);
        dest.writeString(vistedNum);
        dest.writeString(grouponNum);
        dest.writeString(useMode);
        dest.writeString(useRestriction);
        dest.writeString(shopOwn);
        dest.writeString(couponPrice);
        dest.writeInt(payDownTime);
        dest.writeString(shopNature);
        dest.writeString(holderType);
        dest.writeString(couponNum);
        dest.writeByte(hasCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(holderId);
        dest.writeByte(isActivity ? (byte) 1 : (byte) 0);
        dest.writeString(logo);
        dest.writeString(keyTag);
        dest.writeByte(isCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(type);
        dest.writeString(mallId);
        dest.writeString(businessDistrict);
        dest.writeString(label);
        dest.writeStringArray(tags);
        dest.writeString(appearancePic);
        dest.writeString(telephone);
    }

    /**
     * The Parcelable mechanism uses this to rebuild coupons; newArray returns a null-filled array
     * of the requested size.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
    public ArrayList<String> getCarouselImg() { return carouselImg; }
    public String getTitle() { return title; }
    public String getId() { return id; }
    public String getGrouponPrice() { return grouponPrice; }
    public String getGrouponOriginal() { return grouponOriginal; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getDistance() { return distance; }
    public String getThumbnail() { return thumbnail; }
    public String getGrouponStyle() { return grouponStyle; }
    public String getShopNature() { return shopNature; }
    public String getName() { return name; }
    public String getUseRestriction() { return useRestriction; }
    public String getVistedNum() { return vistedNum; }
    public String getRestAmount() { return restAmount; }
    public String getGrouponNum() { return grouponNum; }
    public String getBuyedAmount() { return buyedAmount; }
    public String getUseMode() { return useMode; }
    public boolean getHasCoupon() { return hasCoupon; }
    public String getDescription() { return description; }
    public String getHolderType() { return holderType; }

    /**
     * One map shared by all coupons. It only shrinks through clearCache, so it keeps every coupon
     * parsed by fromCursor until then.
     */
    private static final HashMap<String, Coupon> CACHE = new HashMap<String, Coupon>();

    /**
     * Reads the id column and returns the cached object for that id if there is one; otherwise it
     * parses the json column with Gson and caches the result. A second row with the same id
     * therefore returns the first object even after its json has changed. A caller that edits the
     * returned coupon also edits the cached one.
     */
    public static Coupon fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        Coupon item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Coupon.class);
            CACHE.put(id, item);
        }
        return item;
    }

    /**
     * Empties the cache, so the next fromCursor for any id parses its json again.
     */
    public static void clearCache() {
        CACHE.clear();
    }

    /**
     * Gson writes every instance field and skips the static CACHE, giving the JSON shape that
     * fromCursor reads from the json column.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
