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
}
