package com.ixvonor.rongyiguang.event;

/**
 * Carries a tag and a commodity count; no constructor sets either.
 */
public class AddShoppingCartEvent{
    public String  tag;
    public int commodityNum;
}
