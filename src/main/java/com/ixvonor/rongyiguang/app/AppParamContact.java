/*
 * Holds shared parameter-name strings and two default coordinates as public static final
 * constants, with no state or methods. Callers read the constants directly, so a value is only
 * found when the side that stores it and the side that reads it use the same constant. Some
 * strings are shared with other classes: PATH_INDEX here and in AppSPConfig both equal
 * "pathIndex".
 */
package com.ixvonor.rongyiguang.app;

/**
 * 全局参数名管理
 */
public class AppParamContact {
    /**
     * 封装bean的参数名称
     */
    public final static String PARAM_DATA = "data";
    /***
     * 传递后台的body参数名称
     */
    public final static String PARAM_BODY = "body";
    /**
     * 是否为优惠券
     */
    public final static String IS_COUPON = "isCoupon";
    /**
     * 带标题的url
     */
    public final static String PARAM_URL = "url";
    /**
     * 定位省份名称
     */
    public final static String PARAM_LOCATION_ADDRESS = "location";

    /**
     * 微信使用，分享url
     */
    public final static String PARAM_SHARE_URL = "shareUrl";
    /**
     * 判断是否位于详情页点评更新详情
     */

    public final static String IS_UPDATE_TITLE = "isUpdateTitle";

    /**
     * 是否为详情页面点过来的Intent标志
     */
    public final static String PATH_INDEX = "pathIndex";
    /**
     * 个人中心map传经纬度
     */
    public final static String LATITUDE = "latitude";
    /**
     * 个人中心 map传经纬度
     */
    public final static String LONGITUDE = "longitude";
    /**
     * 起点纬度
     */
    public final static String START_LATITUDE = "startLatitude";
    /**
     * 起点经度
     */
    public final static String START_LONGITUDE = "startLongitude";
    /**
     * 终点地址
     */
    public final static String END_ADDRESS = "address";
    /**
     * 是否满减券已经使用，用来控制web页面是否可点击
     */
    public final static String IS_COUPON_USED = "isCouponUsed";
    /**
     * 是否要出满减券
     */
    public final static String IS_OUT_PUT_COUPON = "isOutPutCoupon";
    /**
     * 团购卡券提交订单跳转
     */
    public final static String IS_PAY_HTML = "isPayHtml";
    /**
     * 支付失败信息
     */
    public final static String PAY_FAIL_MSG = "payFailMsg";
    /**
     * 是否支付成功
     */
    public final static String IS_PAY_SUCCESS = "isPaySuccess";
    /**
     * item ID
     */
    public final static String PARAM_ID = "id";
    /**
     * 推荐页面获取的活动收藏状态
     */
    public final static String IS_COLLECTION = "isCollection";
    /**
     * 团购卡券订单状态
     */
    public final static String GROUP_COUPON_TRADE_STATUS = "tradeStatus";

    public final static String INDEX = "index";
    /**
     * 1为活动分类
     */
    public final static String PARAM_TYPE = "type";
    /**
     * ICON, PARAM_TITLE and IS_CHANGE_LOCATION are plain key names like the rest; each constant's
     * string, not its Java name, is what both sides must match.
     */
    public final static String ICON = "icon";
    public final static String PARAM_TITLE = "title";
    public final static String IS_CHANGE_LOCATION = "isChangeLocation";
    /**
     * 最大人数
     */
    public final static String MAX_PEOPLE = "maxPeople";
    /**
     * 是否报名活动
     */
    public final static String IS_CHECK = "isCheck";
    /**
     * 参加活动名称
     */
    public final static String ACTIVITY_NAME = "activity";
    /**
     * 订单id
     */
    public final static String ORDER_ID = "orderId";
    /**
     * 优惠券张数
     */
    public final static String PARAM_NUMBER = "number";
    /**
     * 是否可以进入编辑模式
     */
    public final static String IS_DELETE_MODE = "isDeleteMode";
    /**
     * 获取首页的路径
     */
    public final static String PARAM_HOME_INDEX = "homeIndex";
    /**
     * 首页加载默认经纬度（上海）
     */
    public final static float DEFAULT_LATITUDE = 31.296898f;
    /**
     * Paired with DEFAULT_LATITUDE above to form the default point. Both are float, whose roughly
     * seven significant digits cannot hold all nine digits written here, so the stored value is
     * the nearest float, close to but not exactly 121.479324.
     */
    public final static float DEFAULT_LONGITUDE = 121.479324f;
    /**
     * 登录是否隐藏第三方登录
     */
    public final static String IS_SHOW_THIRD_PARTY_LOGIN = "isShowThirdPartyLogin";
    /**
     * 首页展示退货，家有宝类，展示为假，不展示为真
     */
    public final static String IS_SHOW = "isShow";
}
