package com.ixvonor.rongyiguang.utils;

/**
 * App根Fragment Id
 */
public class APPViewUtil {
    /**
     * Root fragment ids, numbered consecutively from 0.
     */
    public static final int APP_VIEW_RECOMMEND = 0;//推荐
    public static final int APP_VIEW_MALLS = 1;//商场
    public static final int APP_VIEW_COUPONS = 2;//优惠券
    public static final int APP_VIEW_PROFILE = 3;//我的
    public static final int APP_VIEW_MORE = 4;//更多
}
