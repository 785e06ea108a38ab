/*
 * Response nesting one ShoppingCardOrderModer under result.data, alongside BaseMetaModel's own
 * fields.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.ShoppingCardOrderModer;

public class ShoppingCardOrderModerModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public ShoppingCardOrderModer data;
    }
}
