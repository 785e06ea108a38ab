/*
 * Callbacks for filter changes: brand, category, area and sort each pass an id with its display
 * name, while price passes a minimum and maximum as strings.
 */
package com.ixvonor.rongyiguang.filter;

public interface OnFilterListener {
    /** 品牌切换 */
    void onBrandSelected(String brandId, String brandName);
    /** 分类*/
    void onCategorySelected(String categoryId, String categoryName);
    /** 商区切换 */
    void onAreaSelected(String areaId, String areaName);
    /** 商品排序切换 */
    void onSortSelected(String sortId, String sortName);
    /** 价格范围变化 */
    void onPriceSelected(String minPrice, String maxPrice);
}
