/*
 * Paged request for the shops of one brand, adding brandId to the inherited paging fields.
 */
package com.ixvonor.rongyiguang.param;

/**
 * 品牌品类商家
 */
public class BrandShopParam extends BaseListParam {

    public String brandId;
}
