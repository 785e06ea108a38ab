/*
 * Response nesting a ShoppingCardData as result.data.
 */
package com.ixvonor.rongyiguang.model;

public class ShoppingCardModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public ShoppingCardData data;
    }
}
