/*
 * Paged request for one shop's notices: shop id, page size and page.
 */
package com.ixvonor.rongyiguang.param;

public class GetShopNoticeListParam extends BaseParam {
    public String shopId;
    public int pageSize;
    public int currentPage;
}
