/*
 * Holds the brand id and category id of a commodity filter choice, both set by the constructor.
 */
package com.ixvonor.rongyiguang.event;

/**
 * 商品筛选事件
 */
public class CommodityFilterEvent {
    /** 品牌ID */
    public String brandId;

    public String categoryId;

    public CommodityFilterEvent(String brandId, String categoryId) {
        this.brandId = brandId;
        this.categoryId = categoryId;
    }

}
