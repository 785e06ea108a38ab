/*
 * Response nesting one OrderModerData under result.data; readers must check result for null
 * themselves.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.OrderModerData;

public class OrderModerDetailModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public OrderModerData data;
    }
}
