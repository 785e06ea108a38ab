/*
 * A BaseMetaModel response nested as result.data, holding a GetMaxIntegralData.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.GetMaxIntegralData;

public class GetMaxIntegralModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public GetMaxIntegralData data;
    }
}
