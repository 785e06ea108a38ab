/*
 * Live detail response that may carry a MallLiveDetail either inside result.data or directly as
 * info, next to its own success flag.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MallLiveDetail;

public class LiveDetailModel extends BaseMetaModel {
    public Result result;
    public boolean success;
    public MallLiveDetail info;

    public static class Result {
        public MallLiveDetail data;
    }
}
