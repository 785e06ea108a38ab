/*
 * Home sale list response: BaseMetaModel's fields plus a HomeSaleListResult under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.HomeSaleListResult;

public class HomeSaleListModel extends BaseMetaModel {
    public HomeSaleListResult result;
}
