/*
 * Info response carrying one RebateDetail as its info.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.RebateDetail;

public class RebateDetailModel extends InfoBaseModel {
    public RebateDetail info;
}
