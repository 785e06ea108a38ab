package com.ixvonor.rongyiguang.event;

/**
 * 添加或删除购物车 后 刷新订单价格
 */
public class UpdateOrderPriceEvent {
}
