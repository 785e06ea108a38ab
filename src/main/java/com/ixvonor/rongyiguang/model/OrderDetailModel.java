/*
 * Order detail response holding one OrderDetail under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.OrderDetail;

public class OrderDetailModel extends BaseModel {
    public OrderDetail result;
}
