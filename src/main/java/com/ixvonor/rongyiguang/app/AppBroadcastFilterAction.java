package com.ixvonor.rongyiguang.app;

/**
 * 全局Action管理类
 */
public class AppBroadcastFilterAction {
    /**
     * 处理登陆action
     */
    public final static String USER_LOGIN_ACTION_STRING = "com.rongyiguang.login";
    /**
     * 用户注册完成action
     */
    public final static String USER_REGISTER_COMPLETE_ACTION = "com.rongyiguang.registercomplete";

    /**
     * 退出action
     */
    public final static String USER_LOGOUT_ACTION_STRING = "com.rongyiguang.logout";
    /**
     * 修改密码aciton
     */
    public final static String USER_CHANGE_PASS_WORD_ACTION_STRING = "com.rongyiguang.changepassword";
    /**
     * 修改昵称action
     */
    public final static String USER_CHANGE_NIKE_NAME_ACTION_STRING = "com.rongyiguang.changenikename";
    /**
     * 第三方登陆状态变化aciton
     */
    public final static String LOGIN_WECHAT_CODE_ACTION = "com.rongyiguang.wechatCode";

    /**
     * 第三方失败aciton
     */
    public final static String LOGIN_WECHAT_CODE_FAIL_ACTION = "com.rongyiguang.wechatFail";

    /**
     * 在CommentActivity中发表评论后，更新详情页面的评论状态Action
     */
    public final static String UPDATE_COMMENT_ACTION = "com.rongyiguang.updateComment";

    /**
     * 更新我的订单列表页面 数据 Action
     */
    public final static String UPDATE_ORDER_LIST_DATA_ACTION = "com.rongyiguang.updateorderlistdata";


    /**
     * 更新个人中心数据的Action
     */
    public final static String UPDATE_USER_INFO_ACTION = "com.rongyiguang.updateuserinfo";

    /**
     * 修改头像成功后更新头像Action
     */
    public final static String UPLOAD_HEAD_IMG__ACTION = "com.rongyiguang.uploadheadimg";
    /**
     * 推荐页面从首页获取收藏的数据的action
     */
    public final static String RECOMMEND_COLLECTION_ACTION = "com.rongyiguang.recommendCollection";
    /**
     * 推荐页面收藏广播，更新数据（仅更新运动时尚，品质之选分类）
     */
    public final static String RECOMMEND_FAV_ACTION = "com.rongyiguang.recommendFav";
    /**
     * 详情页面修改 相关推荐中的收藏数据
     */
    public final static String RECOMMEND_FAV_COLLECTION_ACTION = "com.rongyiguang.recommendFavCollection";
    /**
     * 首页收藏广播
     */
    public final static String SHOP_MALL_FAV_ACTION = "com.rongyiguang.shopMallFav";
    /**
     * 更新推荐页面分类的广播
     */
    public final static String RECOMMEND_REFRESH_CLASSIFY_ACTION = "com.rongyiguang.recommendRefreshClassify";
    /**
     * 更新推荐页面其他分类广播
     */
    public final static String RECOMMEND_REFRESH_OTHER_ACTION = "com.rongyiguang.recommendRefreshOther";
    /**
     * 团购消息中心通知商家中取消订单 更新列表数据 Action
     */
    public final static String UPDATE_ORDER_CHECK_STATUS = "com.rongyiguang.updateOrderCheckStatus";
    /**
     * 团购消息中心点击查看按钮跳转订单页面 当前docket status 与 需要更改的docket status不符 则不进行查看操作
     */
    public final static String CHECK_ORDERS_LIST_ACTION = "com.rongyiguang.checkOrdersListAction";
    /**
     * 满减券购买成功
     */
    public final static String COUPON_PAY_SUCCESS = "com.rongyiguang.couponPaySuccess";
    /**
     * 卡券分享贴，收藏取消收藏广播
     */
    public final static String COUPON_FAV_ACTION = "com.rongyiguang.couponFav";
    /**
     * 团购券订单退款成功action
     */
    public final static String GROUP_COUPON_REFUND_SUCCESS_ACTION = "com.rongyiguang.refundSuccess";
    /**绑定手机号
     * 
     */
    public  final static String  BIND_PHONE_ACTION="com.rongyiguang.bindphone";
    /**
     * 首页定位
     */
    public final static String REFRESH_LOCATION_ADDRESS_ACTION = "com.rongyiguang.refreshLocation";
  
    /**
     * 满减优惠券支付宝网页支付成功广播
     */
    public final static String COUPON_PAY_ALI_WEB_SUCCESS = "com.rongyiguang.couponPayAliWebSuccess";
    /**
     * 城市切换
     */
    public final static String CITY_CHANGE_ACTION = "com.rongyiguang.citySwitch";
    /**
     * 隐藏home底部包含的View
     */
    public final static String HOME_FOOTER_HIDE_SHOW_VIEW = "com.rongyiguang.showHomeFooterView";
    /**
     * 隐藏店内的天气view广播
     */
    public final static String HIDE_WEATHER_VIEW = "com.rongyiguang.hideWeatherView";
    /**
     * 显示店内天气view广播
     */
    public final static String SHOW_WEATHER_VIEW = "com.rongyiguang.showWeatherView";
    /**
     * 个人中心指派广告页跳活动详情页面Action
     */
    public final static String UPDATE_CITY_ACTIVITIES_DETAIL_ACTION = "com.rongyiguang.updateCityActivities";
    /**
     * 设置密码页面注册打开个人中心
     */
    public final static String SET_USER_PASSWORD_ACTION = "com.rongyiguang.setPassword";
    /**
     * 修改第三方登录用户更新个人中心昵称数据
     */
    public final static String UPDATE_USER_NICKNAME = "com.rongyiguang.updateUserNickname";

    /**
     * 品牌页面切换位置更新title图
     */
    public final static String UPDATE_BRAND_TITLE_ACTION = "com.rongyiguang.updateBrandTitle";


    /**
     * 首页切换的位置更新首页title
     */
    public final static String UPDATE_SHOP_MALL_TITLE_ACTION = "com.rongyiguang.updateShopMallTitle";
    /**
     * 从消息中心的投诉详情页推出后，显示删除按钮
     */
    public final static String SHOW_REPEAL_BTN = "com.rongyiguang.showrepealbtn";
    /**
     * 从消息中心的投诉详情页推出后，隐藏删除按钮
     */
    public final static String HIDE_REPEAL_BTN = "com.rongyiguang.hiderepealbtn";
    /**
     * 报名详情界面报名成功后跳转到我的活动页面后隐藏tabhost的广播
     */
    public final static String APPLY_ACTIVITIES_ACTION = "com.rongyiguang.apply";
    /**
     * 报名详情界面取消报名成功后跳转到我的活动页面后显示tabhost的广播
     */
    public final static String CANCEL_APPLY_ACTION = "com.rongyiguang.cancel.apply";

    /**
     * 团购券重新定位到坐标
     */
    public final static String UPDATE_LOCATION_DATA = "com.rongyiguang.updateLoctionData";
    /**
     * 团购券更新是否进入编辑状态
     */
    public final static String UPDATE_DELETE_MODE_STATUS = "com.rongyiguang.updateDeleteMode";
}
