/*
 * Extends the base request with a single orderNums string.
 */
package com.ixvonor.rongyiguang.param;

public class TransactionDetailParam extends BaseParam{
    public String orderNums;
}
