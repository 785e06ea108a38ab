package com.ixvonor.rongyiguang.event;

/**
 * 删除购物车 事件
 */
public class DeleteOrderCommodityEvent{
    //购物车 id
    public String shopCardId;
}
