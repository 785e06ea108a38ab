package com.ixvonor.rongyiguang.app;

import android.os.Environment;

/**
 * 配置常量
 */

public class AppContact {
    /**
     * Evaluated once when the class loads. The trailing slash lets file names be appended
     * directly.
     */
    public static final String storageDirectory = Environment
            .getExternalStorageDirectory().getPath() + "/MallLife/";

    /** Refund reasons offered for a coupon, in list order; the chosen one is sent as refundReason. */
    public static final String[] COUPON_REFUND_WAY = {"买多了/买错了", "计划有变，没时间消费", "预约不上",
            "去过了，不太满意", "其他"};
}
