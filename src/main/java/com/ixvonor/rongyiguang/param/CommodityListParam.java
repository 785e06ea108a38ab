/*
 * Carries the paging, filtering and location fields of a commodity list query on top of the
 * session id from JsessionidParam. It moves them between Android components as a Parcel, or turns
 * them into JSON through the inherited toJson. The Parcel constructor and writeToParcel handle the
 * parent's jsessionid first via super, then the fields here in one fixed order, and both sides
 * must keep that order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityListParam extends JsessionidParam implements
        Parcelable {
    /**
     * Declared here so that unparceling through this class yields a CommodityListParam rather than
     * the parent type built by JsessionidParam's own CREATOR.
     */
    public static final Parcelable.Creator<CommodityListParam> CREATOR = new CommodityListParamCreator();
    public String brandId;
    public String mallId;
    public String shopId;
    public int currentPage;
    /**
     * Twenty per page unless a caller changes it; a Parcel read replaces it with whatever value
     * was written.
     */
    public int pageSize = 20;
    public String sortBy;
    public String commodityCategory = "";
    public String keyword;

    // 加座标
    public String coord_x;
    public String coord_y;
    public String bullId;
    public String liveId;

    public String commodityType;
    public int from;


    public CommodityListParam() {
    }

    protected CommodityListParam(Parcel in) {
        super(in);
        brandId = in.readString();
        mallId = in.readString();
        shopId = in.readString();
        currentPage = in.readInt();
        pageSize = in.readInt();
        sortBy = in.readString();
        commodityCategory = in.readString();
        keyword = in.readString();

        coord_x = in.readString();
        coord_y = in.readString();
        bullId = in.readString();
        liveId = in.readString();
        commodityType = in.readString();
        from = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(brandId);
        dest.writeString(mallId);
        dest.writeString(shopId);
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeString(sortBy);
        dest.writeString(commodityCategory);
        dest.writeString(keyword);
        dest.writeString(coord_x);
        dest.writeString(coord_y);
        dest.writeString(bullId);
        dest.writeString(liveId);
        dest.writeString(commodityType);
        dest.writeInt(from);
    }

}
