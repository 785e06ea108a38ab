/*
 * Response nesting an OrderModelDetail as result.data.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.OrderModelDetail;

public class OrderModelDetailModel extends BaseMetaModel {
    public Result result;

    /**
     * Returns null when result is missing instead of throwing; otherwise returns result.data.
     */
    public OrderModelDetail toOrderModelDetail() {
        return result == null ? null : result.data;
    }

    public static class Result {
        public OrderModelDetail data;
    }
}
