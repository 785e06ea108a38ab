/*
 * Holds an order-preview response: shop, guide and location details plus a list of line items. It
 * can be turned into JSON with Gson and passed between Android components as a Parcelable. The
 * outer model parcels the nested GetOrderModelData, which in turn parcels its OrderDetailModel
 * list, then writes the inherited success, code and message fields. Each Parcel constructor reads
 * fields in exactly the order its writeToParcel writes them, so any added, removed or moved field
 * must change identically in both.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;

import java.util.ArrayList;

public class GetOrderModel extends InfoBaseModel implements Parcelable {
    public GetOrderModelData info;

    @Override
    public String toJson() {
        // Gson serialises the public fields by reflection, including the nested info and its line
        // items.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the data, and readParcelable
        // needs GetOrderModelData's class loader to resolve it; a null info round-trips as null.
        dest.writeParcelable(this.info, 0);
        // success goes out as a byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * The framework looks this field up by reflection when unparcelling a GetOrderModel from an
     * Intent or Bundle.
     */
    public static Parcelable.Creator<GetOrderModel> CREATOR = new Parcelable.Creator<GetOrderModel>() {
        public GetOrderModel createFromParcel(Parcel source) {
            return new GetOrderModel(source);
        }

        public GetOrderModel[] newArray(int size) {
            return new GetOrderModel[size];
        }
    };

    public GetOrderModel() {
    }

    /**
     * Package-private, so instances are rebuilt from a Parcel through CREATOR.
     */
    GetOrderModel(Parcel in) {
        this.info = in.readParcelable(GetOrderModelData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static class GetOrderModelData implements Parcelable {
        //门店名
        public String shopName;
        //商城名
        public String mallName;
        //门店ID
        public String shopId;
        //导购id
        public String guideId;

        public String orderModelId;
        // 订单总金额
        public String orderPrice;

        public String provinceId;
        public String cityId;
        //省
        public String provinceName;
        //市
        public String cityName;
        //导购昵称
        public String nickName;
        //导购logo
        public String userLogo;
        //导购用户名
        public String userName;
        //导购电话
        public String userPhone;
        // 导购环信userId
        public String imId;
        // 最大支付时长
        public String paymentWaitMax;
        // 是否为导购订单 0 普通 1 导购
        public int guideType;
        /**
         * Line items, parcelled with writeTypedList so that null round-trips as null and each
         * element uses OrderDetailModel's own writeToParcel.
         */
        public ArrayList<OrderDetailModel> ordeDetailModel;
        //是否为导购订单
        public boolean isGuide() {
            return guideType == 1;
        }
        public String toJson() {
            return new Gson().toJson(this);
        }
        public GetOrderModelData(){}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shopName);
            dest.writeString(this.mallName);
            dest.writeString(this.shopId);
            dest.writeString(this.guideId);
            dest.writeString(this.orderModelId);
            dest.writeString(this.orderPrice);
            dest.writeString(this.provinceId);
            dest.writeString(this.cityId);
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeString(this.nickName);
            dest.writeString(this.userLogo);
            dest.writeString(this.userName);
            dest.writeString(this.userPhone);
            dest.writeString(this.imId);
            dest.writeString(this.paymentWaitMax);
            // guideType and the list come after all sixteen strings; the constructor below reads
            // them at the same positions.
            dest.writeInt(this.guideType);
            dest.writeTypedList(ordeDetailModel);
        }

        protected GetOrderModelData(Parcel in) {
            this.shopName = in.readString();
            this.mallName = in.readString();
            this.shopId = in.readString();
            this.guideId = in.readString();
            this.orderModelId = in.readString();
            this.orderPrice = in.readString();
            this.provinceId = in.readString();
            this.cityId = in.readString();
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.nickName = in.readString();
            this.userLogo = in.readString();
            this.userName = in.readString();
            this.userPhone = in.readString();
            this.imId = in.readString();
            this.paymentWaitMax = in.readString();
            this.guideType = in.readInt();
            // OrderDetailModel.CREATOR rebuilds each element written by writeTypedList above.
            this.ordeDetailModel = in.createTypedArrayList(OrderDetailModel.CREATOR);
        }

        public static final Creator<GetOrderModelData> CREATOR = new Creator<GetOrderModelData>() {
            @Override
            public GetOrderModelData createFromParcel(Parcel source) {
                return new GetOrderModelData(source);
            }

            @Override
            public GetOrderModelData[] newArray(int size) {
                return new GetOrderModelData[size];
            }
        };
    }

    public static class OrderDetailModel implements Parcelable {
        public String orderDetailModelId;
        //商品所选规格
        public String specId;
        //商品数量
        public long num;
        //导购提成
        public double commodityCommission;
        //商品Id
        public String commodityId;
        //商品图片
        public String commodityPic;
        //商品名称
        public String commodityName;
        //商品促销价格
        public double commodityCurrentPrice;
        //商品原价
        public double commodityOriginalPrice;
        //商品邮费
        public double commodityPostage;
        //规格数组
        public ArrayList<SpecColumnValues> specColumnValues;
        // 是否支持物流配送
        public boolean supportCourierDeliver = true;
        public String toJson() {
            return new Gson().toJson(this);
        }
        /**
         * Gson builds instances through this no-arg constructor, so supportCourierDeliver stays
         * true when the JSON omits it.
         */
        public OrderDetailModel(){

        }
        protected OrderDetailModel(Parcel in) {
            this.orderDetailModelId = in.readString();
            this.specId = in.readString();
            this.num = in.readLong();
            this.commodityCommission = in.readDouble();
            this.commodityId = in.readString();
            this.commodityPic = in.readString();
            this.commodityName = in.readString();
            this.commodityCurrentPrice = in.readDouble();
            this.commodityOriginalPrice = in.readDouble();
            this.commodityPostage = in.readDouble();
            // Depends on SpecColumnValues.CREATOR reading exactly what that class's writeToParcel
            // writes.
            this.specColumnValues = in.createTypedArrayList(SpecColumnValues.CREATOR);
            // Read last because writeToParcel writes it after the spec list; any non-zero byte
            // means true.
            this.supportCourierDeliver = in.readByte() != 0;
        }

        public static final Creator<OrderDetailModel> CREATOR = new Creator<OrderDetailModel>() {
            @Override
            public OrderDetailModel createFromParcel(Parcel source) {
                return new OrderDetailModel(source);
            }

            @Override
            public OrderDetailModel[] newArray(int size) {
                return new OrderDetailModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderDetailModelId);
            dest.writeString(this.specId);
            // num uses the long writer and the prices the double writer; any mismatch with the
            // reads would shift every later field.
            dest.writeLong(this.num);
            dest.writeDouble(this.commodityCommission);
            dest.writeString(this.commodityId);
            dest.writeString(this.commodityPic);
            dest.writeString(this.commodityName);
            dest.writeDouble(this.commodityCurrentPrice);
            dest.writeDouble(this.commodityOriginalPrice);
            dest.writeDouble(this.commodityPostage);
            dest.writeTypedList(specColumnValues);
            dest.writeByte(supportCourierDeliver ? (byte) 1 : (byte) 0);
        }
    }
}
