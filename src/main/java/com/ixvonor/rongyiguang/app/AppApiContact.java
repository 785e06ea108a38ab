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

    /** Accept header of the restful api/* calls. */
    public static final String API_VERSION_V4 = "application/json;version=v4";

    public static final String API_VERSION_V5_1 = "v5_1";

    public static final String API_VERSION_V5_6 = "v5_6";

    /** Base of the legacy http/* calls: AppApplication sets it to the serverHost endpoint at start. */
    public static String API_NEW_URL = "";

    /** Certificate and host checks of the legacy https calls are skipped only when true. */
    public static boolean bServerDebug = false;

    // Legacy paths under API_NEW_URL; each takes the session id.
    public static final String USER_LOGIN = "/j_spring_security_check;jsessionid=%s";

    public static final String USER_REGISTER = "/v5/user/regist.htm;jsessionid=%s";

    public static final String USER_RESET_PASSWORD = "/v5/user/resetPwd.htm;jsessionid=%s";

    public static final String USER_CHANGE_PASSWORD = "/v5/user/modifyPwd.htm;jsessionid=%s";

    public static final String USER_SET_PASSWORD = "/v5/user/thirdPartSetPwd.htm;jsessionid=%s";

    public static final String USER_UPLOAD_HEAD_IMG = "/v5/fileUpload/file.htm;jsessionid=%s";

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
