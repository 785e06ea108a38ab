package com.ixvonor.rongyiguang.event;

/**
 * 刷新购物车
 */
public class RefreshShoppingCardEvent {
}
