/*
 * Carries a category selection between screens: the left group and right child positions, their
 * names and ids, a sort code, a shopping-page flag, a brand id and a tag. The event can be
 * flattened to JSON through toJson or passed through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the same ten fields in the same order, and CREATOR hands reading to
 * CategoryEventCreator.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CategoryEvent implements Parcelable {
    //左侧二级类目的位置
    public int groupIndex;
    //右侧三级类目的位置
    public int childIndex;
    //0 未选中 1 好评 2价格升序 3 价格降序
    public int sortBy;
    //列表显示页面，以及品牌搜索商品列表：品牌名或者品牌ID为空，根据类目ID和商品条件进行商品搜索
    public String groupCategoryName;
    public String childCategoryName;
    public String groupCategoryId;
    public String childCategoryId;
    //商品搜索条件
    public boolean isShoppingPage;
    public String brandId;
    public String tag;  //TAG_STAR_GUIDE   导购美物

    public CategoryEvent() {
    }

    /**
     * Builds a fresh Gson on each call and serializes the public instance fields. The static
     * CREATOR is left out by Gson's default rules, and null strings are omitted from the output.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupIndex);
        dest.writeInt(this.childIndex);
        dest.writeInt(this.sortBy);
        dest.writeString(this.groupCategoryName);
        dest.writeString(this.childCategoryName);
        dest.writeString(this.groupCategoryId);
        dest.writeString(this.childCategoryId);
        // The boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // treats any non-zero byte as true.
        dest.writeByte(isShoppingPage ? (byte) 1 : (byte) 0);
        dest.writeString(this.brandId);
        dest.writeString(this.tag);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving, adding or removing a
     * field on only one side shifts every later value into the wrong field.
     */
    protected CategoryEvent(Parcel in) {
        this.groupIndex = in.readInt();
        this.childIndex = in.readInt();
        this.sortBy = in.readInt();
        this.groupCategoryName = in.readString();
        this.childCategoryName = in.readString();
        this.groupCategoryId = in.readString();
        this.childCategoryId = in.readString();
        isShoppingPage = in.readByte() != 0;
        this.brandId = in.readString();
        this.tag = in.readString();
    }

    public static final Creator<CategoryEvent> CREATOR = new CategoryEventCreator();
}
