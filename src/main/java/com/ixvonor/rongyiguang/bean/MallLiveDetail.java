/*
 * Holds one live session from a mall listing together with its host's profile, and carries it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor write and
 * read the fields in one fixed order, and CREATOR uses that constructor to rebuild instances.
 * compareTo orders items by their distance text, so a sorted list puts entries that have a
 * distance first, with nearer ones before farther ones.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class MallLiveDetail implements Parcelable, Comparable<MallLiveDetail> {
    public String liveName;
    public String uptime;
    public String bullFansNum;
    public String liveAddress;
    public String shopLogo;
    public String status;
    public String endTime;
    public String beginTime;
    public String[] brandNames;
    /**
     * Parcelled as a typed list and rebuilt through CommodityInfo.CREATOR, so each element must be
     * a CommodityInfo.
     */
    public ArrayList<CommodityInfo> commodityList;

    public String liveCount;
    public String commodityCount;
    // bull info

    public String bullId;
    public String bullNickName;
    public String bullLogo;
    public float bullGrade;
    public String ifAttention;
    public String liveId;
    public String systemTime;
    // 距离
    public String distance;
    public String bullImId;
    public String[] location;
    public String bullIntroduction;
    public String liveTitle;

    public MallLiveDetail() {
    }

    /**
     * Null, or any value other than "1" in any letter case, gives false.
     */
    public boolean isAttention() {
        return "1".equalsIgnoreCase(ifAttention);
    }

    /**
     * Non-empty distances sort before empty ones, metres before kilometres, and values in the same
     * unit by number. Example: "800m" against "1.5km" returns -1, "1.5km" against "800m" returns
     * 1, and "2km" against "1.5km" returns 1.
     */
    @Override
    public int compareTo(MallLiveDetail another) {
        /**
         * 有数据的 排在前 为空的 排在后
         */
        if (StringHelper.isNotEmpty(distance)) {
            // The regex strips digits, dots and spaces, so "1.5km" reduces to "km" and "800m" to
            // "m" before the unit checks.
            if (StringHelper.isNotEmpty(another.distance)) {//都有数据
                if ("km".equals(this.distance.replaceAll("[^a-z^A-Z]", ""))) {
                    if ("km".equals(another.distance.replaceAll("[^a-z^A-Z]", ""))) {
                        if (StringHelper.isNotEmpty(this.distance) && StringHelper.isNotEmpty(
                                another.distance)) {
                            String lhs = StringHelper.getNumericPart(this.distance);
                            String rhs = StringHelper.getNumericPart(another.distance);
                            // Double.valueOf throws NumberFormatException unless the getNumericPart
                            // result is a decimal number. Equal numbers fall through to return 0.
                            Double f = Double.valueOf(lhs);
                            Double s = Double.valueOf(rhs);
                            if (f < s) {
                                return -1;
                            }
                            if (f > s) {
                                return 1;
                            }

                        }
                    } else {
                        // Only this side is in kilometres, so this item sorts after the other.
                        return 1;
                    }
                } else {
                    if ("m".equals(
                            another.distance.replaceAll("[^a-z^A-Z]", ""))) {//都是米
                        if (StringHelper.isNotEmpty(this.distance) && StringHelper.isNotEmpty(
                                another.distance)) {
                            String lhs = StringHelper.getNumericPart(this.distance);
                            String rhs = StringHelper.getNumericPart(another.distance);
                            // Metre values go through Integer.valueOf, so a numeric part like
                            // "12.5" throws NumberFormatException. "300m" against "800m" returns
                            // -1.
                            Integer f = Integer.valueOf(lhs);
                            Integer s = Integer.valueOf(rhs);
                            if (f < s) {
                                return -1;
                            }
                            if (f > s) {
                                return 1;
                            }
                        }
                    } else {
                        // This side is not in kilometres and the other is not in metres, so this
                        // item sorts first.
                        return -1;
                    }
                }
            } else {//自己有数据 比较对象无数据
                return -1;
            }
        } else {//自己无数据 比较对象有数据 自己靠后排
            if (StringHelper.isNotEmpty(another.distance)) {//比较对象有数据
                return 1;
            }
        }

        // Reached when both distances are empty, or when both parse to the same number in the same
        // unit, such as "2km" and "2.0km".
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the Parcel format. The Parcel constructor reads the same 24 values in the same
     * sequence, so a field added, removed or moved on only one side misreads every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveName);
        dest.writeString(this.uptime);
        dest.writeString(this.bullFansNum);
        dest.writeString(this.liveAddress);
        dest.writeString(this.shopLogo);
        dest.writeString(this.status);
        dest.writeString(this.endTime);
        dest.writeString(this.beginTime);
        dest.writeStringArray(this.brandNames);
        dest.writeTypedList(this.commodityList);
        dest.writeString(this.liveCount);
        dest.writeString(this.commodityCount);
        dest.writeString(this.bullId);
        dest.writeString(this.bullNickName);
        dest.writeString(this.bullLogo);
        dest.writeFloat(this.bullGrade);
        dest.writeString(this.ifAttention);
        dest.writeString(this.liveId);
        dest.writeString(this.systemTime);
        dest.writeString(this.distance);
        dest.writeString(this.bullImId);
        dest.writeStringArray(this.location);
        dest.writeString(this.bullIntroduction);
        dest.writeString(this.liveTitle);
    }

    protected MallLiveDetail(Parcel in) {
        this.liveName = in.readString();
        this.uptime = in.readString();
        this.bullFansNum = in.readString();
        this.liveAddress = in.readString();
        this.shopLogo = in.readString();
        this.status = in.readString();
        this.endTime = in.readString();
        this.beginTime = in.readString();
        this.brandNames = in.createStringArray();
        this.commodityList = in.createTypedArrayList(CommodityInfo.CREATOR);
        this.liveCount = in.readString();
        this.commodityCount = in.readString();
        this.bullId = in.readString();
        this.bullNickName = in.readString();
        this.bullLogo = in.readString();
        this.bullGrade = in.readFloat();
        this.ifAttention = in.readString();
        this.liveId = in.readString();
        this.systemTime = in.readString();
        this.distance = in.readString();
        this.bullImId = in.readString();
        this.location = in.createStringArray();
        this.bullIntroduction = in.readString();
        this.liveTitle = in.readString();
    }

    public static final Creator<MallLiveDetail> CREATOR = new Creator<MallLiveDetail>() {
        public MallLiveDetail createFromParcel(Parcel source) {
            return new MallLiveDetail(source);
        }

        public MallLiveDetail[] newArray(int size) {
            return new MallLiveDetail[size];
        }
    };
}
