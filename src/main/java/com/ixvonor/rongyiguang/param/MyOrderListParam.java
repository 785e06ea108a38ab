/*
 * Requests one page of orders, filtered by a status string.
 */
package com.ixvonor.rongyiguang.param;

public class MyOrderListParam extends BaseParam {
    public String status;
    public int currentPage;
}
