/*
 * Filter for the all-commodities list. In toJson, Gson skips null strings, so only the fields that
 * were set are sent, while the primitive showParent is always included.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

/**
 * 全部商品筛选所需数据
 */
public class CommodityFilterParam {

    public String mallId;
    public String cityName;
    public String categoryId;
    public String shopId;
    public String flashSaleId;
    public String saleId;
    public String liveId;
    public String brandId;
    public String bullId;

    public String commodityType;

    public String keyword;
    public boolean showParent;

    public String toJson(){ return new Gson().toJson(this); }
}
