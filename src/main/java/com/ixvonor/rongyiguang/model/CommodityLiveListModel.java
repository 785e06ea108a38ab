/*
 * A BaseMetaModel response whose result is a CommodityLiveListResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CommodityLiveListResult;

public class CommodityLiveListModel extends BaseMetaModel {
    public CommodityLiveListResult result;
}
