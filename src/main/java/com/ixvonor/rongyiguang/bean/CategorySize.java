/*
 * Describes one size option with its spec id, stock count, original and current price strings, and
 * a list of colour entries, and moves it through an Android Parcel. writeToParcel puts colors
 * second, right after name, and the Parcel constructor reads it back at that same point. That
 * order differs from the field declaration order, so the parcel order must be taken from
 * writeToParcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategorySize implements Parcelable {

    /**
     * name : M
     * colors : [{"name":"红色","picture":"2.png","stock":100,"specId":"75228427176136704","sellerPrice":"200","price":"150"},{"name":"白色","picture":"1.png","stock":100,"specId":"75228496612143104","sellerPrice":"200","price":"150"},{"name":"粉色","picture":"1.png","stock":100,"specId":"75228576113651712","sellerPrice":"400","price":"350"}]
     * specId : 75228695076179968
     * specStock : 40
     * specOriginalPrice : 400
     * specCurrentPrice : 300
     */

    public String name;
    public String specId;
    public long specStock;
    public String specOriginalPrice;
    public String specCurrentPrice;
    /**
     * Written with writeList, so each element goes through the Parcel's generic value writer
     * rather than a typed list writer.
     */
    public ArrayList<CategoryColor> colors;

    public CategorySize(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeList(this.colors);
        dest.writeString(this.specId);
        dest.writeLong(this.specStock);
        dest.writeString(this.specOriginalPrice);
        dest.writeString(this.specCurrentPrice);
    }

    CategorySize(Parcel in) {
        this.name = in.readString();
        // The class loader of CategoryColor is used to resolve element classes while the list is
        // rebuilt. A list that was null when written comes back as null.
        this.colors = in.readArrayList(CategoryColor.class.getClassLoader());
        this.specId = in.readString();
        this.specStock = in.readLong();
        this.specOriginalPrice = in.readString();
        this.specCurrentPrice = in.readString();
    }

    public static final Parcelable.Creator<CategorySize> CREATOR = new CategorySizeCreator();
}
