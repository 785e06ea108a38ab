/*
 * Info response carrying one ReceivingAddress as its info.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.ReceivingAddress;

public class ReceivingAddressModel extends InfoBaseModel {
    public ReceivingAddress info;
}
