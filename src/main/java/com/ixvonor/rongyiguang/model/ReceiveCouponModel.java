/*
 * Info response whose info is a plain string.
 */
package com.ixvonor.rongyiguang.model;

public class ReceiveCouponModel extends InfoBaseModel {
    public String info;
}
