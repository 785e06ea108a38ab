/*
 * Activity detail response with one MyActivityDetail nested as result.data.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MyActivityDetail;

public class MyActivityDetailModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public MyActivityDetail data;
    }
}
