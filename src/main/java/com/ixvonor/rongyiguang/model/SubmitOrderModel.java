/*
 * Order submission response nesting one SubmitOrderData under result.data.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.SubmitOrderData;

public class SubmitOrderModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public SubmitOrderData data;
    }
}
