/*
 * Transaction detail response nesting one TransactionDetailData under result.data.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.TransactionDetailData;

public class TransactionDetailModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public TransactionDetailData data;
    }
}
