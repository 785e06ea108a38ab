/*
 * Public-field bean with two strings and an int imageId.
 */
package com.ixvonor.rongyiguang.bean;

public class FindShopCategory {
    public String id;
    public String name;
    public int imageId;
}
