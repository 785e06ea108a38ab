package com.ixvonor.rongyiguang.app;

/**
 * The detail URLs below are built once, when this class loads. Reassigning baseUrl later leaves
 * them pointing at the old host. Each template takes its id through String.format-style %1$s
 * placeholders.
 */
public class AppApiContact {
    public static boolean isEnabled = false;

    // Wechat AppId
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static String mallsKey = "malls";

    public static String shopsKey = "shops";

    public static String productionsKey = "productions";

    public static String sameCityKey = "samecity";

    public static String activityKey = "activity";

    public static String articlesKey = "articles";

    public static String baseUrl = "http://app.mall-app.example/app";

    public static String shopDetailUrl = baseUrl + "/v5_7/shopDetail/index.htm?id=%1$s";

    public static String marketDetailUrl = baseUrl + "/v5_7/marketDetail/index.htm?mallId=%1$s";

    public static String preferentialPaymentUrl = baseUrl + "/preferentialPayment/index.htm?grouponId=%1$s";

    public static String privilegeDetailsUrl = baseUrl + "/privilegeDetails/index.htm?grouponId=%1$s";

    public static String commodityDetailUrl = baseUrl + "/v5_7/CommodityDetail/index.htm?id=%1$s";

    /**
     * Two positional arguments: %1$s is the live id and %2$s the bull id, in that order.
     */
    public static String broadcastUrl = "http://h5.mall-app.example/html/app/ryzb/broadcast.html?liveid=%1$s&bullId=%2$s";

    public static String buyerUrl = "http://h5.mall-app.example/html/app/ryzb/buyer.html?bullId=%1$s";

    public static String buyerShopDetailUrl = "http://h5.mall-app.example/html/mallapp/buyer_shop_detail/index.html?index=%1$s";

}
