package com.ixvonor.rongyiguang.event;

/**
 * 关注
 */
public class BuyerAttentionEvent {
}
