/*
 * Describes the user shown after payment (identity, IM account, rating, shop membership, shop and
 * mall ids), and small checks turn its int flags into booleans. writeToParcel writes every field
 * in a fixed order that the Parcel constructor mirrors, and CREATOR delegates to
 * PaySuccessGuideInfoCreator.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySuccessGuideInfo extends BaseBean implements Parcelable{

    /**用户Id*/
    public String userId;
    /**用户昵称*/
    public String userNickName;
    /**用户Logo*/
    public String userLogo;
    /**用户名*/
    public String userName;
    /**用户电话*/
    public String userPhone;
    /**用户IM*/
    public String imId;
    /**用户评分*/
    public float userScore;
    /**是否所属店铺*/
    public boolean isBelong;
    /**1 是导购   0不是*/
    public int guideType;
    /**收藏店铺与否 1=是，0=否*/
    public int isCollection;
    /**是否关注该买家（1-是,0-否）*/
    public int ifAttention;
    /**所在店铺名*/
    public String shopName;
    /**店铺唯一ID*/
    public String shopMId;
    /**商场唯一ID*/
    public String mallMId;

    public boolean isGuide(){
        // Each flag check is an equality test against 1, so 0, negative or unexpected values all
        // read as false.
        return guideType == 1;
    }

    public boolean isCollectionShop(){
        return isCollection == 1;
    }

    public boolean isAttentionBuyer(){
        return ifAttention == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userNickName);
        dest.writeString(this.userLogo);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.imId);
        // userScore travels as a float and isBelong as a single byte, 1 for true and 0 for false;
        // the reader turns any nonzero byte into true.
        dest.writeFloat(this.userScore);
        dest.writeByte(isBelong ? (byte) 1 : (byte) 0);
        dest.writeInt(this.guideType);
        dest.writeInt(this.isCollection);
        dest.writeInt(this.ifAttention);
        dest.writeString(this.shopName);
        dest.writeString(this.shopMId);
        dest.writeString(this.mallMId);
    }

    public PaySuccessGuideInfo() {
    }

    /**
     * Reads in exactly the write order; the float and the byte sit between string fields, so a
     * shifted read would misread every later value.
     */
    protected PaySuccessGuideInfo(Parcel in) {
        this.userId = in.readString();
        this.userNickName = in.readString();
        this.userLogo = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.imId = in.readString();
        this.userScore = in.readFloat();
        this.isBelong = in.readByte() != 0;
        this.guideType = in.readInt();
        this.isCollection = in.readInt();
        this.ifAttention = in.readInt();
        this.shopName = in.readString();
        this.shopMId = in.readString();
        this.mallMId = in.readString();
    }

    public static final Creator<PaySuccessGuideInfo> CREATOR = new PaySuccessGuideInfoCreator();
}
