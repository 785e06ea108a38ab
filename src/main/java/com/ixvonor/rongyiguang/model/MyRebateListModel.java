/*
 * Info response carrying a MyRebateInfo as its info.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MyRebateInfo;

public class MyRebateListModel extends InfoBaseModel {
    public MyRebateInfo info;
}
