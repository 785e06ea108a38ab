/*
 * Info response carrying a MyOrderCount as its info.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MyOrderCount;

public class MyOrderCountModel extends InfoBaseModel {
    public MyOrderCount info;
}
