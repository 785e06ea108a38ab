/*
 * Order submission body: the parent orders, whether the order came from the cart, a rebate code
 * and discount info.
 */
package com.ixvonor.rongyiguang.param;

import com.ixvonor.rongyiguang.bean.PostOrders;

import java.util.ArrayList;

public class CommitOrderParam extends BaseParam {
    public ArrayList<ParentOrder> parentOrderList;
    public boolean ifCart;
    public String platformRebateCode;
    public PostOrders.DiscountInfo discountInfo;
}
