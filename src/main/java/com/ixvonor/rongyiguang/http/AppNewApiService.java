/*
 * Declares the Retrofit endpoints the app calls on its main backend. They cover registration and
 * phone binding, user info, comments, orders and coupons, same-city activity sign-ups, favorites,
 * mall, shop and content details, ads, feedback, login and version checks. Every method returns
 * void, so each call runs asynchronously and hands the Gson-parsed model to its Callback. Paths
 * are relative to the endpoint the RestAdapter is built with. Calls tied to a session put the
 * session id into the path as a ";jsessionid=" segment through @Path.
 */
package com.ixvonor.rongyiguang.http;

import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.model.ActivitiesDetailModel;
import com.ixvonor.rongyiguang.model.AdModel;
import com.ixvonor.rongyiguang.model.AppDownloadModel;
import com.ixvonor.rongyiguang.model.AttentionUsModel;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.model.CollectionCouponModel;
import com.ixvonor.rongyiguang.model.CollectionShopModel;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.model.CouponBrowseModel;
import com.ixvonor.rongyiguang.model.CouponFavModel;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.model.MallMapModel;
import com.ixvonor.rongyiguang.model.MyActivitiesModel;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;
import com.ixvonor.rongyiguang.model.MyGroupCouponModel;
import com.ixvonor.rongyiguang.model.OrderDetailModel;
import com.ixvonor.rongyiguang.model.OrderListDetailModel;
import com.ixvonor.rongyiguang.model.OrderListModel;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.model.ProductionModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.model.PushSettingModel;
import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.model.ShopDetailModel;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.model.ShopPreferenceBrandModel;
import com.ixvonor.rongyiguang.model.UpdateVersion;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.model.ZoneModel;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedInput;

/**
 * Some methods share a URL and differ only in how the reply is parsed or passed in: getMallFloor
 * and getMallMaps both hit floorMap.htm, and getCouponListData and getOrderListData both hit
 * list.htm. getChangeApply and getCancelApply take sameCityId before the session id, unlike
 * getApply. onLogin is a POST whose parameters travel in the query string with no body. postOrders
 * form-encodes a single jsonParam field, while getPreferenceBrand sends a raw TypedInput body.
 */
public interface AppNewApiService {
    //获取注册验证码
    @GET("/v5/user/getVerifyCodeWhenRegist.htm")
    void getRegisterAuthCode(@Query("phone")String phoneNumber ,Callback<VerifyCodeModel> callback);

    //检查验证码
    @GET("/v5/user/confirmVerifyCodeWhenForgotPwd.htm;jsessionid={id}")
    void checkAuthCode(@Path("id") String id, @QueryMap HashMap<String, String> body, Callback<DefaultModel> callback);

    //绑定手机号使用的验证码
    @GET("/v5/user/getVerifyCode4BindPhone.htm;jsessionid={id}")
    void getBindPhoneAuthCode(@Path("id") String id,@Query("phone")String phone,Callback<VerifyCodeModel> callback);

    //绑定手机号
    @GET("/v5/user/bindPhone.htm;jsessionid={id}")
    void bindingPhoneNumber(@Path("id") String id,@Query("phone") String phoneNumber,@Query("verifyCode") String verifyCode ,Callback<DefaultModel> callback);

    //获取用户信息
    @GET("/v5/user/mine.htm;jsessionid={id}")
    void getUserInfo(@Path("id") String id, Callback<UserInfoModel> callback);

    //修改昵称
    @GET("/v5/user/modifyNickname.htm;jsessionid={id}")
    void modifyNickName(@Path("id") String id,@Query("nickname")String nickName,Callback<DefaultModel> callback);

    //获取找回密码验证码
    @GET("/v5/user/getVerifyCodeWhenForgotPwd.htm;jsessionid={id}")
    void getFindPwdAuthCode(@Path("id") String id,@Query("phone")String phoneNumber ,Callback<VerifyCodeModel> callback);

    //发表评论
    @GET("/v5/user/addComments.htm;jsessionid={jsessionid}")
    void addComment(@Path("jsessionid") String jsessionid, @QueryMap HashMap<String, String> body,Callback<DefaultModel> callback);

    //获取评论列表
    @GET("/v5/user/comments.htm;jsessionid={id}")
    void getCommentList(@Path("id") String id,@Query("pageSize") int pageSize,@Query("currentPage") int pageIndex,Callback<CommentModel> callback);

    //获取推荐的评论列表
    @GET("/v5/user/commentList.htm")
    void getComments(@QueryMap Map<String, String> body,Callback<CommentModel> callback);

    //商场地图层
    @GET("/mall/floorMap.htm")
    void getMallFloor(@Query("id") String id, Callback<MallDetailFloorModel> callback);

    //商场地图
    @GET("/mall/floorMap.htm")
    void getMallMaps(@Query("id") String id, Callback<MallMapModel> callback);

    //优惠券列表
    @GET("/v5/myorder/list.htm;jsessionid={id}")
    void getCouponListData(@Path("id")String id,@Query("tradeStatus") int tradeStatus, @Query("currentPage") int page,@Query("pageSize") int pageSize, Callback<MyGroupCouponModel> callback);

    //订单列表
    @GET("/v5/myorder/list.htm;jsessionid={id}")
    void getOrderListData(@Path("id")String id,@QueryMap HashMap<String,Integer> queryMap, Callback<OrderListModel> callback);

    //订单详情
    @GET("/v5/myorder/info.htm;jsessionid={jsessionid}")
    void getOrderDetail(@Path("jsessionid")String jsessionid, @Query("orderId")String orderId,Callback<OrderListDetailModel> callback);

    //订单删除
    @GET("/v5/myorder/del.htm;jsessionid={jsessionid}")
    void deleteOrder(@Path("jsessionid")String jsessionid, @Query("orderIdstr")String orderIdstr,Callback<DefaultModel> callback);

    //同城杀手获取我的活动列表
    @GET("/v5/samecity/mineApplys.htm;jsessionid={id}")
    void getActivities(@Path("id") String id,@Query("currentPage") String currentPage,@Query("version") String version, Callback<MyActivitiesModel> callback);

    //同城杀手获取我活动的详情
    @GET("/v5/activity/detail.htm")
    void getMyActivityDetail(@Query("activityId")String activityId,Callback<MyActivityDetailModel> callback);

    //同城杀手获取活动详情
    @GET("/v5/samecity/detail.htm;jsessionid={id}")
    void getCityActivitiesDetail(@Path("id") String id, @Query("sameCityId")String sameCityId, Callback<ActivitiesDetailModel> callback);

    //同城杀手报名
    @GET("/v5/samecity/apply.htm;jsessionid={id}")
    void getApply(@Path("id") String id, @Query("sameCityId")String sameCityId,@Query("tel")String phone, @Query("applyNum")String count, Callback<BaseMetaModel> callback);

    //同城杀手活动已报名参与用户列表
    @GET("/v5/samecity/alreadyApplyUsers.htm;jsessionid={id}")
    void getCustomers(@Path("id") String id,@Query("sameCityId")String sameCityId,@Query("currentPage")int currentPage,Callback<CustomerModel> callback);

    //同城杀手修改报名
    @GET("/v5/samecity/modifyApply.htm;jsessionid={id}")
    void getChangeApply(@Query("sameCityId")String sameCityId,@Path("id") String id,@Query("tel")String phone, @Query("applyNum")String count, Callback<BaseMetaModel> callback);

    //同城杀手取消报名
    @GET("/v5/samecity/cancel.htm;jsessionid={id}")
    void getCancelApply(@Query("sameCityId")String sameCityId,@Path("id") String id ,Callback<BaseMetaModel> callback);

    //获取支持的城市列表
    @GET("/v5/city/openCitys.htm")
    void getCities(Callback<CityModel> callback);

    //收藏店铺
    @GET("/v5/user/collectionShop.htm;jsessionid={jsessionid}")
    void getShopFav(@Path("jsessionid")String jsessionid,@Query("id") String id, @Query("type")String type, Callback<DefaultModel> callback);

    //收藏商品
    @GET("/v5/user/collectionContent.htm;jsessionid={jsessionid}")
    void getRecommendFav(@Path("jsessionid")String jsessionid,@Query("id") String id, @Query("type")String type,Callback<DefaultModel> callback);

    //收藏商场
    @GET("/v5/user/collectionMall.htm;jsessionid={jsessionid}")
    void getMallFav(@Path("jsessionid")String jsessionid,@Query("id") String id, @Query("type")String type,Callback<DefaultModel> callback);

    //收藏的商品列表
    @GET("/v5/user/collectionContentList.htm;jsessionid={id}")
    void getCollectionRecommends(@Path("id") String id,@Query("currentPage") String currentPage,@Query("pageSize") String pageSize,@Query("version") String version,Callback<RecommendModel> callback);

    //优惠券收藏
    @GET("/v5/user/collectionActivities.htm;jsessionid={jsessionid}")
    void getCouponFav(@Path("jsessionid")String jsessionid,@Query("id") String id, @Query("type")String type,Callback<DefaultModel> callback);

    //收藏的优惠券列表
    @GET("/v5/user/collectionActivitiesList.htm;jsessionid={id}")
    void getCollectionCoupons(@Path("id") String id,@QueryMap Map<String,String> queryMap,Callback<CollectionCouponModel> callback);

    //收藏的商店列表
    @GET("/v5/user/collectionsList.htm;jsessionid={id}")
    void getCollectionShops(@Path("id") String id,@QueryMap Map<String,String> queryMap,Callback<CollectionShopModel> callback);

    //列表详情页(商品)
    @GET("/v5/recommend/activity.htm;jsessionid={jsessionid}")
    void getRecommendDetail(@Path("jsessionid")String jsessionid,@Query("id") String id, Callback<RecommendDetailModel> callback);

    //列表详情页(商场)
    @GET("/v5/mall/getMall.htm;jsessionid={jsessionid}")
    void getMallDetail(@Path("jsessionid")String jsessionid,@Query("id") String id, Callback<MallDetailModel> callback);

    //自动更新
    @GET("/v5_1/appVersion/getVersionUpdate.htm")
    void getUpdateVersion(@Query("versionCode")String versionCode, Callback<UpdateVersion> callback);

    //提交意见反馈
    @GET("/v5_1/appFeedback/addFeedback.htm")
    void onFeedBack(@QueryMap Map<String,String> params, Callback<DefaultModel> callback);

    //列表详情页(店铺)
    @GET("/v5/shop/getShop.htm;jsessionid={jsessionid}")
    void getShopDetail(@Path("jsessionid")String jsessionid,@Query("id") String id, Callback<ShopDetailModel> callback);

    //查询优惠券是否已收藏
    @GET("/v5/groupon/getFav.htm;jsessionid={jsessionid}")
    void isCouponFav(@Path("jsessionid")String jsessionid,@Query("grouponId") String id, Callback<CouponFavModel> callback);

    //查询内容是否已收藏
    @GET("/v5_1/advertisement/getconfav.htm;jsessionid={jsessionid}")
    void isRecommendFav(@Path("jsessionid")String jsessionid,@Query("contentId") String id, Callback<DefaultModel> callback);

    //点赞
    @GET("/v5/vote/postVote.htm;jsessionid={id}")
    void postVote(@Path("id") String id,@Query("contentId")String contentId,@Query("voteId")String voteId, Callback<VoteModel> callback);

    //获取已点赞记录
    @GET("/v5/vote/getVotes.htm;jsessionid={id}")
    void getVotes(@Path("id") String id,@Query("contentId")String contentId, Callback<VoteModel> callback);

    //获取地址栏列表
    @GET("/v5_1/home/zoneList.htm")
    void getZone(@QueryMap Map<String,String> queryMap,Callback<ZoneModel> callback);

    //订单支付
    @FormUrlEncoded
    @POST("/v5/order/orderPay.htm;jsessionid={id}")
    void postOrders(@Path("id") String jsessionid,@Field("jsonParam")String jsonParam,Callback<ConfirmOrderDetailModel> callback);

    //确认提交(已支付)
    @GET("/v5/order/payedOrder.htm;jsessionid={jsessionid}")
    void getPayedOrder(@Path("jsessionid")String jsessionid,@Query("orderId")String orderId,Callback<ConfirmOrderDetailModel> callback);

    //确认提交(支付过程)
    @GET("/v5/order/submitOrder.htm;jsessionid={id}")
    void getOrdersDetail(@Path("id") String jsessionid, @Query("grouponId")String grouponId,Callback<OrderDetailModel> callback);

    //登录
    @POST("/j_spring_security_check")
    void onLogin(@QueryMap HashMap<String,String> params,Callback<AccountModel> callback);

    //登出
    @GET("/j_spring_security_logout;jsessionid={id}")
    void onLogout(@Path("id") String jsessionid,Callback<DefaultModel> callback);

    //商户详情页加载商品列表
    @GET("/shop/newProduction.htm")
    void getShopProductions(@QueryMap Map<String,String> queryMap,Callback<ProductionModel> callback);

    //商店或商品的浏览量
    @GET("/activity/vistedNum.htm")
    void getCouponDetailViewNumber(@Query("id") String id,Callback<CouponBrowseModel> callback);

    //更新分享计数
    @GET("/recommend/updateShareNum.htm")
    void onSendShareCount(@Query("id") String id,@Query("type") String type,Callback<DefaultModel> callback);

    //获取关于我们
    @GET("/v5_1/appVersion/aboutus.htm")
    void getAttentionInfo(Callback<AttentionUsModel> callback);

    //获取内容列表(主)
    @GET("/v5/home/index.htm;jsessionid={id}")
    void getPagerRecommends(@Path("id") String id,@QueryMap Map<String,String> queryMap,Callback<RecommendModel> callback);

    //获取首页分类列表
    @GET("/v5/home/category.htm")
    void getHomeClassify(@Query("version") String version,Callback<HomeClassifyModel> callback);

    //获取一级分类
    @GET("/v5_1/home/categories.htm")
    void getClassify(@Query("version") String version,Callback<ClassifyModel> callback);

    //获取公钥
    @GET("/v5/user/requestPublicKey.htm;jsessionid={id}")
    void getPublicKey(@Path("id") String id, Callback<PublicKeyModel> callback);

    //支付成功的回调
    @GET("/v5/order/paySuccess.htm;jsessionid={id}")
    void payOrderSuccess(@Path("id") String id, @Query("orderId")String orderId,Callback<OrderSuccessDetailModel> callback);

    //获取推送设置
    @GET("/v5_1/notification/getActNotification.htm")
    void getPushSettings(@Query("cityName") String cityName,@Query("cityId") String cityId,Callback<PushSettingModel> callback);

    //优惠券退款口
    @GET("/v5_1/home/refund.htm;jsessionid={jsessionid}")
    void couponRefund(@Path("jsessionid") String jsessionid, @QueryMap HashMap<String,String> body, Callback<DefaultModel> callback);

    //提交情报
    @GET("/v5_1/lineReport/save.htm;jsessionid={id}")
    void submitIntelligence(@Path("id") String jsessionid,@Query("contactInfo")String phone,@Query("content")String contentText,Callback<DefaultModel> callback);

    //获取广告内容
    @GET("/v5_1/advertisement/getAdvertisements.htm;jsessionid={jsessionid}")
    void getAds(@Path("jsessionid")String jsessionid,@Query("version")String version,@Query("cityName")String cityName,@Query("cityId")String cityId,@Query("position")int position,Callback<AdModel> callback);

    //获取商场列表的内容
    @GET("/v5/mall/mallRecommend.htm;jsessionid={jsessionid}")
    void getShopMallRecommends(@Path("jsessionid")String jsessionid,@Query("version")String version,@Query("id")String cityId,@Query("currentPage")String page,Callback<RecommendModel> callback);

    //相似品牌
    @POST("/v5_1/similarShop/search.htm")
    void getPreferenceBrand(@Body TypedInput body, Callback<ShopPreferenceBrandModel> callback);

    //应用推荐列表
    @GET("/v5_1/recommend/search.htm")
    void getAppList(@Query("type")String type,Callback<AppDownloadModel> callback);

    //获取商场已打折的店铺
    @GET("/mall/activityMall.htm")
    void getActivityShops(@Query("id")String cityId,Callback<ShopMallModel> callback);

}
