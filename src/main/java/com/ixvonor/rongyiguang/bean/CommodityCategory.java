/*
 * Models a category tree in which each node holds its id, type, name and logo plus a list of child
 * nodes of the same type. toJson turns the whole tree into nested JSON through Gson. writeToParcel
 * and the Parcel constructor copy the tree recursively, because each child in the list is itself
 * written and read as a CommodityCategory.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 商品多维度信息
 * <p/>
 * 商品分类 categoryId->categoryName->subCategoryList之间的名称。
 */
public class CommodityCategory implements Parcelable {

    /**
     * 分类id
     */
    public String categoryId;
    /**
     * 分类类型
     */
    public String categoryType;
    /**
     * 分类名称
     */
    public String categoryName;
    /**
     * 分类图标
     */
    public String categoryLogo;
    /**
     * 分类下的子分类列表
     */
    public ArrayList<CommodityCategory> subCategoryList;

    /**
     * Gson follows subCategoryList into every child, so the JSON nests as many levels as the tree
     * has; with Gson's default settings a null list is left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryType);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryLogo);
        // writeList writes each child through writeValue, which records the child's class name and
        // calls that child's writeToParcel, so one parcel holds the whole subtree. A null list is
        // written as -1.
        dest.writeList(this.subCategoryList);
    }

    public CommodityCategory() {
    }

    CommodityCategory(Parcel in) {
        this.categoryId = in.readString();
        this.categoryType = in.readString();
        this.categoryName = in.readString();
        this.categoryLogo = in.readString();
        // The class loader lets readArrayList find CommodityCategory's CREATOR for every child
        // entry. If a null list was written, this yields null.
        this.subCategoryList = in.readArrayList(CommodityCategory.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommodityCategory> CREATOR = new Parcelable.Creator<CommodityCategory>() {
        @Override
        public CommodityCategory createFromParcel(Parcel source) {
            return new CommodityCategory(source);
        }

        @Override
        public CommodityCategory[] newArray(int size) {
            return new CommodityCategory[size];
        }
    };
}
