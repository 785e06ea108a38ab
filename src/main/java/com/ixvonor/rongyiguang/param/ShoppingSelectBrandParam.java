/*
 * Extends the paged list request with a single category filter field.
 */
package com.ixvonor.rongyiguang.param;

public class ShoppingSelectBrandParam extends BaseListParam {
    /*
      * 可选分类id
      */
    public String categoryId;
}
