/*
 * Holds one order's detail as public fields (amounts, recipient address, status timestamps,
 * express data and nested OrderListData items) and answers status questions by comparing the int
 * codes parentOrderStatus, isComment and changePriceFlag with fixed values. writeToParcel writes
 * every field in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence, so the two must change together. CREATOR delegates to OrderModelDetailCreator, which
 * calls that constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 订单详情(包含的订单详情关联的商品信息)
 */
public class OrderModelDetail extends BaseBean implements Parcelable{

    public String orderNum;//订单编号
    public String commodityPostage;//邮费
    public double payAmount;//支付的总额
    public double realAmount;//实际支付的钱


    public String consignee;//收件人
    public String phone;//收件电话
    public String address;//收件人地址

    public String provinceName;//收件省
    public String cityName;//收件市

    public String districtName;//收件的县、区、县级市
    public String score;//使用的积分抵用券

    public double scoreDiscount;//积分抵用券抵用的金额
    public double totalHongBaoAmount;//总红包金额
    public double rebateDiscount;//红包返利金额
    public double commodityTotalPostage;//商品总运费的金额

    public String receiveTime; //订单    状态=确认收货时显示此数据

    public String cancelTime; //订单   状态=交易取消时显示此数据
    public String closeTime; //订单   状态=交易关闭时显示此数据
    public String commentTime; //订单   状态=已完成且已评价时显示此数据

    public String payTime;//付款时间
    public String commitOrderTime;//下单时间
    public String deliverTime;//发货时间
    public String nextStatusTime;//下一步状态时间

    public String expressBillId; //订单   状态 >=待收货时显示此数据
    public String expressName; //订单   状态 >=待收货时显示此数据
    /**
     * isUserComment counts 1 and -1 as a user comment, so 2, 3 or the default 0 all make it false.
     */
    public int isComment;//订单   状态 ==已完成时显示此数据
    //1=用户已评，2=用户只读，3=管理员回复

    /**true=购订单退货退款按钮显示
     false=隐藏*/
    public boolean ifDeleteOrder;

    /** 参考 ChangeOderPrice.CHANGE_ODER_TYPE */
    public int changePriceFlag;

    public String message;//提示语
    /**
     *此状态为就是单品父订单的状态
     1=待付款，2=待收货，3=待自提，4=确认收货，5 取消订单
     */
    public int parentOrderStatus;

    public int totalCommodityNum;//父订单商商品总数量

    public ArrayList<OrderListData> orderList;

//==============订单状态判断===============//
    public boolean isOrderStatusPay(){
        // Each status check compares parentOrderStatus with one code; a value outside 1 to 5, such
        // as the default 0 of a new object, makes all five checks false.
        return parentOrderStatus == 1;
    }
    //待收货
    public boolean isOrderStatusExpress(){
        return parentOrderStatus == 2;
    }
    //待自提
    public boolean isOrderStatusExpressed(){
        return parentOrderStatus == 3;
    }
    //    确认收货
    public boolean isOrderStatusConfirmationReceipt(){
        return parentOrderStatus == 4;
    }
    //    取消订单
    public boolean isOrderStatusClose(){
        return parentOrderStatus == 5;
    }

    public boolean isUserComment(){
        return isComment == 1 || isComment == -1;//1=用户已评，2=用户只读，3=管理员回复
    }

    /**
     * Flag 1 selects the modify-price case and 2 the restore case, so at most one of these two
     * methods is true; 3, the default 0 or any other value makes both false.
     */
    public boolean isChangeOderPrice(){
        return changePriceFlag == 1;//1=修改订单价格，2=恢复订单价格，3不显示该功能
    }

    public boolean isChangeOderPriceResetCoupon(){
        return changePriceFlag == 2;//1=修改订单价格，2=恢复订单价格，3不显示该功能
    }

    public OrderModelDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor reads each value back by
        // position, so adding, removing or moving a write without the matching read shifts every
        // later field.
        dest.writeString(this.orderNum);
        dest.writeString(this.commodityPostage);
        dest.writeDouble(this.payAmount);
        dest.writeDouble(this.realAmount);
        dest.writeString(this.consignee);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.districtName);
        dest.writeString(this.score);
        dest.writeDouble(this.scoreDiscount);
        dest.writeDouble(this.totalHongBaoAmount);
        dest.writeDouble(this.rebateDiscount);
        dest.writeDouble(this.commodityTotalPostage);
        dest.writeString(this.receiveTime);
        dest.writeString(this.cancelTime);
        dest.writeString(this.closeTime);
        dest.writeString(this.commentTime);
        dest.writeString(this.payTime);
        dest.writeString(this.commitOrderTime);
        dest.writeString(this.deliverTime);
        dest.writeString(this.nextStatusTime);
        dest.writeString(this.expressBillId);
        dest.writeString(this.expressName);
        dest.writeInt(this.isComment);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader maps any nonzero
        // byte back to true.
        dest.writeByte(ifDeleteOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.changePriceFlag);
        dest.writeString(this.message);
        dest.writeInt(this.parentOrderStatus);
        dest.writeInt(this.totalCommodityNum);
        // writeTypedList records the list size, or a null marker, ahead of the elements, so the
        // reader can tell a null list from an empty one.
        dest.writeTypedList(orderList);
    }

    /**
     * Used by OrderModelDetailCreator; it reads fields in exactly the order writeToParcel wrote
     * them, because a Parcel carries no field names.
     */
    protected OrderModelDetail(Parcel in) {
        this.orderNum = in.readString();
        this.commodityPostage = in.readString();
        this.payAmount = in.readDouble();
        this.realAmount = in.readDouble();
        this.consignee = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.districtName = in.readString();
        this.score = in.readString();
        this.scoreDiscount = in.readDouble();
        this.totalHongBaoAmount = in.readDouble();
        this.rebateDiscount = in.readDouble();
        this.commodityTotalPostage = in.readDouble();
        this.receiveTime = in.readString();
        this.cancelTime = in.readString();
        this.closeTime = in.readString();
        this.commentTime = in.readString();
        this.payTime = in.readString();
        this.commitOrderTime = in.readString();
        this.deliverTime = in.readString();
        this.nextStatusTime = in.readString();
        this.expressBillId = in.readString();
        this.expressName = in.readString();
        this.isComment = in.readInt();
        this.ifDeleteOrder = in.readByte() != 0;
        this.changePriceFlag = in.readInt();
        this.message = in.readString();
        this.parentOrderStatus = in.readInt();
        this.totalCommodityNum = in.readInt();
        // Each element is rebuilt through OrderListData.CREATOR; a list written as null reads back
        // as null.
        this.orderList = in.createTypedArrayList(OrderListData.CREATOR);
    }

    public static final Creator<OrderModelDetail> CREATOR = new OrderModelDetailCreator();
}
