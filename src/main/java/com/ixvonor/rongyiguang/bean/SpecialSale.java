/*
 * Holds one promotion entry parsed from JSON: picture, id, activity link, district name and id,
 * name, type, type value and content id. toJson writes it back out with Gson. The Parcel methods
 * carry all nine fields as strings in a fixed order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SpecialSale implements Parcelable {

    /**
     * Gson maps the JSON key "pic" to this field. toJson also writes it back under "pic", not
     * "picUrls".
     */
    @SerializedName("pic")
    public String picUrls;

    public String id;

    public String activityUrl;

    public String businessDistrictName;//plazaName

    public String businessDistrictId;//plazaId

    public String name;

    /**
     * type and typeVal stay raw strings and are never parsed here, so callers must compare them as
     * text.
     */
    public String type; //0为专题促销页 1为h5

    public String typeVal; //type=1时链接地址为此值
    public String contentId;


    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings are written. The Parcel constructor reads them back in this same order, so
        // the two lists must change together.
        dest.writeString(this.picUrls);
        dest.writeString(this.id);
        dest.writeString(this.activityUrl);
        dest.writeString(this.businessDistrictName);
        dest.writeString(this.businessDistrictId);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        dest.writeString(this.contentId);
    }

    public SpecialSale() {
    }

    protected SpecialSale(Parcel in) {
        this.picUrls = in.readString();
        this.id = in.readString();
        this.activityUrl = in.readString();
        this.businessDistrictName = in.readString();
        this.businessDistrictId = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.typeVal = in.readString();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<SpecialSale> CREATOR = new Parcelable.Creator<SpecialSale>() {
        @Override
        public SpecialSale createFromParcel(Parcel source) {
            return new SpecialSale(source);
        }

        @Override
        public SpecialSale[] newArray(int size) {
            return new SpecialSale[size];
        }
    };
}
