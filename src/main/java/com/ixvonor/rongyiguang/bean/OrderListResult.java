/*
 * Holds one order result with its item lines, order id, order time and pay time, plus a selection
 * flag, and can be rebuilt from JSON, from a Parcel or from a database row. fromCursor reads the
 * row's id and returns the object already in a static in-memory cache when one is there. Otherwise
 * it parses the row's json column and stores the result in that cache.
 */
package com.ixvonor.rongyiguang.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListResult implements Parcelable {
	public ArrayList<OrderListDetailList> detailList;
    public String orderId;  //"订单ID",
    public String orderTime;    //"下单时间",
    public String payTime;  //"交易成功的是时间",
    public boolean isCheck = false;
    /**
     * Shared by all calls to fromCursor and keyed by orderId; the shown code only adds entries.
     */
    private final static HashMap<String,OrderListResult> CACHE = new HashMap<String,OrderListResult>();

	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public ArrayList<OrderListDetailList> getDetailList() {
		return detailList;
	}
	public void setDetailList(ArrayList<OrderListDetailList> detailList) {

		this.detailList = detailList;
	}

    public String toJson(){
        return new Gson().toJson(this);
    }


    public static OrderListResult fromJson(String sourceData){
            return new Gson().fromJson(sourceData, OrderListResult.class);
    }

    private static void addToCache(OrderListResult result) {
        CACHE.put(result.orderId,result);
    }

    private static  OrderListResult getFromCache(String id) {
        return CACHE.get(id);
    }

    public static OrderListResult fromCursor(Cursor cursor){
        //先从内存中取
        OrderListResult data = getFromCache(cursor.getString(cursor.getColumnIndex("id")));
        if(data==null){
            data =   OrderListResult.fromJson(cursor.getString(cursor.getColumnIndex("json")));
            addToCache(data);
        }
        return data;
    }
    public OrderListResult() {
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Item lines are rebuilt with OrderListDetailList.CREATOR on the reading side. isCheck
		// goes as one byte, so its value survives a parcel round trip.
		dest.writeTypedList(this.detailList);
		dest.writeString(this.orderId);
		dest.writeString(this.orderTime);
		dest.writeString(this.payTime);
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
	}


    OrderListResult(Parcel in) {
		this.detailList = in.createTypedArrayList(OrderListDetailList.CREATOR);
		this.orderId = in.readString();
		this.orderTime = in.readString();
		this.payTime = in.readString();
        this.isCheck = in.readByte() != 0;
	}
	
	public static Parcelable.Creator<OrderListResult> CREATOR = new Parcelable.Creator<OrderListResult>() {
		@Override
		public OrderListResult createFromParcel(Parcel source) {
			return new OrderListResult(source);
		}

		@Override
		public OrderListResult[] newArray(int size) {
			return new OrderListResult[size];
		}
	};
}
