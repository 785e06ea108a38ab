/*
 * Wraps one CommodityDetail, passed in through the constructor and kept in a public field.
 */
package com.ixvonor.rongyiguang.event;

import com.ixvonor.rongyiguang.bean.CommodityDetail;

/**
 * 发送商品消息 event
 */
public class SendCommodityMessageEvent {

    public CommodityDetail commodityDetail;

    public SendCommodityMessageEvent(CommodityDetail commodityDetail){
        this.commodityDetail = commodityDetail;
    }
}
