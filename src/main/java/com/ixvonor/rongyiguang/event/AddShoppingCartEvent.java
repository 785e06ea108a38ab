package com.ixvonor.rongyiguang.event;

/**
 * Carries a text value and a commodity count; no constructor sets either.
 */
public class AddShoppingCartEvent{
    public String  str;
    public int commodityNum;
}
