/*
 * Shop or mall record that travels between components as a Parcelable and is rebuilt from database
 * rows through a per-id cache. fromCursor parses the row's json column with Gson once per id and
 * keeps the result in a static map, so every later lookup of that id returns the same shared
 * instance until clearCache. The setters cover only some fields; the rest are assigned directly or
 * filled by Gson.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.database.Cursor;
import com.google.gson.Gson;
import java.util.HashMap;

public class ShopMall implements Parcelable {
    public String name;
    public String shopOwn;
    public String type;
    public String label;
    public String id;
    public String distance;
    public String logo;
    public String businessDistrict;
    /**
     * Written whole with writeFloatArray and rebuilt with createFloatArray; a null array
     * round-trips as null.
     */
    public float[] location;
    public String shopNature;
    public String appearancePic;
    public String telephone;
    public boolean isCoupon;
    public String addr;
    public String tags;
    public String coupon;

    public ShopMall() {
    }

    protected ShopMall(Parcel in) {
        name = in.readString();
        shopOwn = in.readString();
        type = in.readString();
        label = in.readString();
        id = in.readString();
        distance = in.readString();
        logo = in.readString();
        businessDistrict = in.readString();
        location = in.createFloatArray();
        shopNature = in.readString();
        appearancePic = in.readString();
        telephone = in.readString();
        // isCoupon travels as one byte, 1 or 0; any non-zero byte reads back as true.
        isCoupon = in.readByte() != 0;
        addr = in.readString();
        tags = in.readString();
        coupon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(shopOwn);
        dest.writeString(type);
        dest.writeString(label);
        dest.writeString(id);
        dest.writeString(distance);
        dest.writeString(logo);
        dest.writeString(businessDistrict);
        dest.writeFloatArray(location);
        dest.writeString(shopNature);
        dest.writeString(appearancePic);
        dest.writeString(telephone);
        dest.writeByte(isCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(addr);
        dest.writeString(tags);
        dest.writeString(coupon);
    }

    public static final Creator<ShopMall> CREATOR = new Creator<ShopMall>() {
        @Override
        public ShopMall createFromParcel(Parcel source) {
            return new ShopMall(source);
        }

        @Override
        public ShopMall[] newArray(int size) {
            return new ShopMall[size];
        }
    };
    public String getName() { return name; }
    public String getId() { return id; }
    public String getType() { return type; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setLabel(String label) { this.label = label; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setCoupon(String coupon) { this.coupon = coupon; }
    public void setBusinessDistrict(String businessDistrict) { this.businessDistrict = businessDistrict; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getLogo() { return logo; }
    public void setType(String type) { this.type = type; }

    /**
     * Shared map from the id column to the parsed shop; entries stay until clearCache, so every
     * caller reading that id gets the same object.
     */
    private static final HashMap<String, ShopMall> CACHE = new HashMap<String, ShopMall>();

    /**
     * Looks up the id of the cursor's current row and parses its json column only when that id is
     * not yet cached. A row whose json changed after the first load still yields the old object,
     * and a change made through a setter on the returned item is seen by every other holder of it.
     */
    public static ShopMall fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        ShopMall item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), ShopMall.class);
            CACHE.put(id, item);
        }
        return item;
    }

    /**
     * Empties the cache so later fromCursor calls parse fresh json.
     */
    public static void clearCache() {
        CACHE.clear();
    }

    /**
     * Serializes all public fields, location included, with a new Gson instance on each call.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
