/*
 * Gathers SharedPreferences key names and a few fixed values (the default city name, the suffix
 * that marks a city name, and the avatar file path) as constants. USER_TOKEN and USER_SESSION
 * share the key "jsessionid", so they read and write the same stored entry.
 * USER_HEAD_IMAGE_FILE_PATH is built once, when the class is first loaded, from the external
 * storage directory plus /userHead.png, so it does not follow later changes to that directory.
 */
package com.ixvonor.rongyiguang.app;

import android.os.Environment;

/**
 * 全局sharedPreferences参数管理
 */
public class AppSPConfig {
    /**
     * UUID
     */
    public final static String UUID = "uuid";
    /**
     * 三方登录解除绑定标识
     */
    public final static String IS_THIRD_PARTY_LOGIN = "isThirdPartyLogin";
    /**
     * 是否是第一次启动标识
     */
    public final static String IS_FIRST_LAUNCHER = "isFirstLauncher";
    /**
     * 用户密码
     */
    public final static String USER_PASSWORD = "userPassword";
    /**
     * 默认的用户名
     */
    public final static String USER_NAME = "userName";
    /**
     * 用户的登陆token
     */
    public final static String USER_TOKEN = "jsessionid";
    /**
     * 昵称
     */
    public final static String USER_NIKE_NAME = "userNikeName";
    /**
     * 客服电话
     */
    public final static String USER_CONTACT = "userContact";
    /**是否记住密码*/
    public static final String USER_SAVE_PASSWORD = "isSavePassword";
    /**
     * 用户的消息中心id
     */
    public final static String USER_ID = "userId";
    /**
     * 用户得sesssionId
     */
    public final static String USER_SESSION = "jsessionid";
    /**
     * 用户绑定手机号码
     */
    public final static String PHONE_NUMBER = "userPhoneNumber";
    /**
     * 记录个人中心头像的url
     */
    public final static String USER_HEAD_IMAGE_URL = "userHead";
    /**
     * 用户第三方绑定电话
     */
    public final static String BIND_PHONE_NUMBER = "bindPhoneNumber";
    /**
     * 用户头像存储路径
     */
    public final static String USER_HEAD_IMAGE_FILE_PATH = Environment
            .getExternalStorageDirectory().toString() + "/userHead.png";
    /**
     * 首页切换的城市
     */
    public final static String CHOOSE_CITY = "chooseCity";
    /**
     * Key for the chosen city's id. The city name is stored under the separate CHOOSE_CITY key, so
     * the two entries change independently.
     */
    public final static String CHOOSE_CITY_ID = "chooseCityId";
    /**
     * 定位获取的城市
     */
    public final static String LOCATION_CITY = "locationCity";
    /**
     * 默认的城市名
     */
    public final static String DEFAULT_CITY_NAME = "上海";
    /**
     * 推送优惠券的时间
     */
    public final static String PUSH_COUPON_TIME = "pushTime";
    /**
     * 市名标识
     */
    public final static String CITY_TYPE = "市";
    /**
     * 是否是详情页面点过来的Intent标志
     */
    public final static String PATH_INDEX = "pathIndex";

}
