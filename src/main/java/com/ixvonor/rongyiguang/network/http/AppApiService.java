/*
 * Declares the Retrofit 1 client interface for the app's server API: shopping cart and order
 * handling, coupons and red envelopes, after-sale refunds and warranty claims, shopping guides,
 * malls, shops, content, accounts and login. Retrofit builds a proxy from these annotations. Each
 * call joins the annotated path to the adapter's endpoint, fills in the values from `@Path`,
 * `@Query` or `@QueryMap`, sets any `@Header` values, and sends a `TypedInput` body the caller has
 * already serialized. Every method returns void and runs asynchronously, passing the parsed
 * response model to the callback in its last parameter. Calls that need a logged-in user carry the
 * session as a `;jsessionid={id}` path parameter, so callers must get the session id from login
 * first.
 */
package com.ixvonor.rongyiguang.network.http;

import com.ixvonor.rongyiguang.im.domain.PushSystemMessage;
import com.ixvonor.rongyiguang.im.model.SystemMessageModel;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.model.ActivitiesDetailModel;
import com.ixvonor.rongyiguang.model.AddressModel;
import com.ixvonor.rongyiguang.model.AfterSaleRefundReasonModel;
import com.ixvonor.rongyiguang.model.AppDownloadModel;
import com.ixvonor.rongyiguang.model.AttentionUsModel;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.model.BrandDetailModel;
import com.ixvonor.rongyiguang.model.BrandListModel;
import com.ixvonor.rongyiguang.model.BrandShopModel;
import com.ixvonor.rongyiguang.model.BrandWallModel;
import com.ixvonor.rongyiguang.model.CashCommodityListModel;
import com.ixvonor.rongyiguang.model.CashCouponListModel;
import com.ixvonor.rongyiguang.model.ChangeCommodityCountModel;
import com.ixvonor.rongyiguang.model.ChangePasswordModel;
import com.ixvonor.rongyiguang.model.CheckOrderStatusModel;
import com.ixvonor.rongyiguang.model.ChooseDeductibleCouponModel;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.model.ClearanceCommodityDetailModel;
import com.ixvonor.rongyiguang.model.CollectionCouponModel;
import com.ixvonor.rongyiguang.model.CollectionShopModel;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.CommodityCategoryModel;
import com.ixvonor.rongyiguang.model.CommodityCouponModel;
import com.ixvonor.rongyiguang.model.CommodityDetailModel;
import com.ixvonor.rongyiguang.model.CommodityEvaluateListModel;
import com.ixvonor.rongyiguang.model.CommodityListBySPUModel;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.model.CommodityLiveListModel;
import com.ixvonor.rongyiguang.model.CommodityShopInfoModel;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.model.ConfirmOrderModel;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.model.CouponBrowseModel;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.model.CouponFavModel;
import com.ixvonor.rongyiguang.model.CouponGetMaxIntegralModel;
import com.ixvonor.rongyiguang.model.CouponMallModel;
import com.ixvonor.rongyiguang.model.CouponRefundDetailModel;
import com.ixvonor.rongyiguang.model.CouponRefundModel;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.model.CouponTypeModel;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.model.DeductibleCouponDetailModel;
import com.ixvonor.rongyiguang.model.DeductibleCouponModel;
import com.ixvonor.rongyiguang.model.DefaultGuideInfoModel;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.DeviceSignModel;
import com.ixvonor.rongyiguang.model.EditAddressModel;
import com.ixvonor.rongyiguang.model.ExpressListModel;
import com.ixvonor.rongyiguang.model.FlashBuyListModel;
import com.ixvonor.rongyiguang.model.GetHotKeywordsModel;
import com.ixvonor.rongyiguang.model.GetMaxIntegralModel;
import com.ixvonor.rongyiguang.model.GetMyCashListModel;
import com.ixvonor.rongyiguang.model.GetUserScoreModel;
import com.ixvonor.rongyiguang.model.GetYunKeyModel;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;
import com.ixvonor.rongyiguang.model.HomeCouponModel;
import com.ixvonor.rongyiguang.model.HomeModel;
import com.ixvonor.rongyiguang.model.HomeSaleListModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.model.LoginAccountModel;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.model.MallLiveListModel;
import com.ixvonor.rongyiguang.model.MaxRefundAmountModel;
import com.ixvonor.rongyiguang.model.MyActivitiesModel;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;
import com.ixvonor.rongyiguang.model.MyFaceScoreModel;
import com.ixvonor.rongyiguang.model.MyGroupCouponModel;
import com.ixvonor.rongyiguang.model.MyOrderCountModel;
import com.ixvonor.rongyiguang.model.MyOrderListModel;
import com.ixvonor.rongyiguang.model.MyRebateListModel;
import com.ixvonor.rongyiguang.model.NewUserInfoModel;
import com.ixvonor.rongyiguang.model.NoUsedRedEnvelopeModel;
import com.ixvonor.rongyiguang.model.NoticeModel;
import com.ixvonor.rongyiguang.model.OrderDetailModel;
import com.ixvonor.rongyiguang.model.OrderModelDetailModel;
import com.ixvonor.rongyiguang.model.OrderModerDetailModel;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.model.PaySignModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.model.PushSettingModel;
import com.ixvonor.rongyiguang.model.RebateDetailModel;
import com.ixvonor.rongyiguang.model.ReceiveCouponModel;
import com.ixvonor.rongyiguang.model.ReceivingAddressModel;
import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.model.RefundReasonTypeModel;
import com.ixvonor.rongyiguang.model.RefundTypeModel;
import com.ixvonor.rongyiguang.model.RequestPaymentModel;
import com.ixvonor.rongyiguang.model.RequestSafeguardModel;
import com.ixvonor.rongyiguang.model.IxvoNorOderModel;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.model.ScreenDataModel;
import com.ixvonor.rongyiguang.model.SelectBrandModel;
import com.ixvonor.rongyiguang.model.SetPrivateGuideModel;
import com.ixvonor.rongyiguang.model.ShopDetailModel;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.model.ShopMallSearchModel;
import com.ixvonor.rongyiguang.model.ShopNoticeListModel;
import com.ixvonor.rongyiguang.model.ShopPreferenceBrandModel;
import com.ixvonor.rongyiguang.model.ShoppingCardModel;
import com.ixvonor.rongyiguang.model.ShoppingCardOrderModerModel;
import com.ixvonor.rongyiguang.model.ShoppingCartModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideDetailModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideInfoModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideListModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideModel;
import com.ixvonor.rongyiguang.model.ShoppingSelectBrandModel;
import com.ixvonor.rongyiguang.model.SignInModel;
import com.ixvonor.rongyiguang.model.SpecialSaleModel;
import com.ixvonor.rongyiguang.model.SubmitOrderModel;
import com.ixvonor.rongyiguang.model.TipInfoBaseModel;
import com.ixvonor.rongyiguang.model.TransactionDetailModel;
import com.ixvonor.rongyiguang.model.UpdateVersion;
import com.ixvonor.rongyiguang.model.UseOrUnUsedRedEnvelopeModel;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.model.UserOperateModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.model.buyer.BuyerUserInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;

/**
 * The annotated strings are paths relative to the `RestAdapter` endpoint, not full URLs. Java
 * overloading works here because Retrofit keys each request on the `Method` object. The two
 * `getRefundDetail` overloads therefore go to different URLs and fill different models. Several
 * distinct methods share one URL: `onAppLogin` sends credentials and device data as headers to the
 * security-check path, while `onThirdPartyLogin` sends a query map to the same path.
 * `addShopGuide` and `setDefaultShoppingGuide` post to the same guide-association path and differ
 * only in the model they parse. Many detail and search calls also carry `page`, `forum`,
 * `position`, `content` and `type` as request headers rather than in the body.
 */
public interface AppApiService {

    /**
     * 个人相册认证(url = http://host/post)
     * @param id
     * @param photo
     * @param callback
     */
    @Multipart
    @POST("/app/v5/fileUpload/file.htm;jsessionid={id}")
    public void updateUserPhoto(
            @Path("id") String id,
            @Part("myfiles") TypedFile photo, 
            Callback<DefaultModel> callback);
    
    
    /**
     * 验证注册获取的验证(url = http://host/post)
     * 
     * @param phone
     * @param type
     * @param callback
     */
    @GET("/app/v5/user/getVerifyCodeWhenRegist.htm")
    void getRegisterAuthCode(
            @Query("phone") String phone,
            @Query("type") int type,
            Callback<VerifyCodeModel> callback);

    /**
     * 上传我的订单评论(url= http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/comment.htm;jsessionid={id}")
    public void upMyOrderComment(@Path("id") String id,
                                 @Body TypedInput body,
                                 Callback<TipInfoBaseModel> callback);


    /**
     * 传退款原因(url=http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/afterSale/requestRefund.htm;jsessionid={id}")
    public void upAfterSaleRefundReason(@Path("id") String id,
                                        @Body TypedInput body,
                                        Callback<AfterSaleRefundReasonModel> callback);

    /**
     * 上传退款照片(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/afterSale/updateRefundPic.htm;jsessionid={id}")
    public void updateRefundPic(@Path("id") String id,
                                @Body TypedInput body,
                                Callback<InfoBaseModel> callback);


    /**
     * 关注该买手时调用
     *
     * @param body
     * @param callback
     */
    @POST("/app/buyer/becomeFans")
    public void addAttentionBuyer(@Body TypedInput body,
                                  Callback<BaseMetaModel> callback);

    /**
     * 添加评论信息
     *
     * @param jsessionid
     * @param params
     * @param callback
     */

    @GET("/app/v5/user/addComments.htm;jsessionid={jsessionid}")
    public void addComment(@Path("jsessionid") String jsessionid,
                           @QueryMap HashMap<String, String> params,
                           Callback<DefaultModel> callback);

    /**
     * 把指定的商店指定成为我的专属导购
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/exclusiveGuide/guideAssociated.htm;jsessionid={id}")
    public void addShopGuide(@Path("id") String id,
                             @Body TypedInput body,
                             Callback<SetPrivateGuideModel> callback);

    /**
     * 添加商品到购物车(url = http://host/post)
     * @param body
     * @param callback
     */
    @POST("/app/shopCart/addShopCart.htm")
    public void addShoppingCart (@Body TypedInput body,
                                        Callback<BaseMetaModel> callback);
    
    
    
    /**
     * 添加商品收藏与取消收藏传输uList(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/userPop/addUserPop.htm;jsessionid={id}")
    public void addUserPop(@Path("id") String id, @Body TypedInput body,
            Callback<DefaultInfoModel> callback);

    
    /**
     * 绑定手机号(url = http://host/get)
     * 
     * @param id
     * @param callback
     */
    @GET("/app/v5/user/bindPhone.htm;jsessionid={id}")
    public void bindingPhoneNumber(@Path("id") String id,
            @Query("phone") String phone, @Query("verifyCode") String verifyCode,
            Callback<DefaultModel> callback);

    /**
     * (售罄)品牌首页(url= http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/brand/brandDetail.htm;jsessionid={id}")
    public void brandDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content")String content,
            @Header("type")String type,
            @Path("id") String id,
            @Body TypedInput body,
            Callback<BrandDetailModel> callback);


    /**
     * 手机商城橱窗(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/brand/brandWallList.htm;jsessionid={id}")
    public void brandWall(@Path("id")String id,@Body TypedInput body,Callback<BrandWallModel> callback);

    /**
     * 去关注该买手时调用
     *
     * @param body
     * @param callback
     */
    @POST("/app/buyer/cancelFans")
    public void cancelAttentionBuyer(@Body TypedInput body,
                                     Callback<BaseMetaModel> callback);

    /**
     * 取消退款(url = http://host/post)
     *
     * @param callback
     */
    @POST("/app/afterSale/cancelRefund.htm;jsessionid={id}")
    public void cancelRefund(@Path("id") String id,
                             @Body TypedInput body,
                             Callback<InfoBaseModel> callback);

    /**
     * 取消保修(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/safeguard/cancelSafeguard.htm;jsessionid={id}")
    public void cancelSafeguard(@Path("id") String id,
                                @Body TypedInput body,
                                Callback<InfoBaseModel> callback);

    /**
     * 取消当前专属导购(url = http://host/post)
     * @param id
     * @param callback
     */
    @POST("/app/exclusiveGuide/cancelExclusiveGuide.htm;jsessionid={id}")
    public void cancelShopGuide(@Path("id") String id,
                                @Body TypedInput body,
                                Callback<DefaultInfoModel> callback);


    /**
     * 修改购物车的商品数量(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/changeCartCommodityCount.htm;jsessionid={id}")
    public void changeCommodityCount(@Path("id") String id,
                                     @Body TypedInput body,
                                     Callback<ChangeCommodityCountModel> callback);

    /**
     * 更换购物车的专属导购(url = http://host/post)
     * @param body
     * @param callback
     */
    @POST("/app/shopCart/editShopCartGuide.htm")
    public void changeShoppingCartShopGuide (@Body TypedInput body,
                                        Callback<BaseMetaModel> callback);

    /**
     * 修改个人密码(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/v5/user/modifyPwd.htm;jsessionid={id}")
    public void changeUserPwd(
            @Path("id") String id,
            @Header("length") String length,
            @Header("randCode") String randCode,
            @Body TypedInput body,
            Callback<ChangePasswordModel> callback);


    /**
     * 忘记密码重设密码时验证码验证(url = http://host/get)
     * @param id
     * @param params
     * @param callback
     */
    @GET("/app/v5/user/confirmVerifyCodeWhenForgotPwd.htm;jsessionid={id}")
    public void checkAuthCode(
            @Path("id")String id,
            @QueryMap HashMap<String,String> params,
            Callback<DefaultModel> callback);

    /**
     * 验证红包是否可以使用(url = http://host/post)
     *
     * @param id
     * @param callback
     */
    @POST("/app/v5/user/checkCashCoupon.htm;jsessionid={id}")
    public void checkCoupon(@Path("id") String id,
                            Callback<BaseModel> callback);

    /**
     * 检查订单状况(url=http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/checkOrderStatus.htm")
    public void checkOrderStatus(@Body TypedInput body,
                                 Callback<CheckOrderStatusModel> callback);


    /**
     * 关闭当前正在微支付状态让订单消失并恢复库存(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/orderCloseByBuyer.htm")
    public void closeOrder(@Body TypedInput body,
                           Callback<BaseMetaModel> callback);

    /**
     * 商品详情中的商品收藏按钮(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/collectCommodity.htm;jsessionid={id}")
    public void collectCommodity(@Path("id") String id, @Body TypedInput body,
            Callback<InfoBaseModel> callback);


    /**
     * 收藏品牌(url = http://host/post)
     * 
     * @param callBack
     */
    @POST("/app/fav/fav_brand.htm;jsessionid={id}")
    public void collectionBrand(@Path("id")String id,
            @Body TypedInput body,
            Callback<InfoBaseModel> callBack);

    /**
     * 联系导购(url=http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/personManagement/contactShopAssistant.htm;jsessionid={id}")
    public void commitContactShopAssistant(@Path("id") String id,
                                           @Body TypedInput body,
                                           Callback<InfoBaseModel> callback);

    /**
     * 购物车提交订单(url= http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/commitOrderForCart.htm")
    public void commitOrder(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("content") String content,
            @Body TypedInput body,
            Callback<SubmitOrderModel> callback);
    /**
     * 商品SKU(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/getCommoditySpecList.htm;jsessionid={id}")
    public void commodityCategory(@Path("id") String id,
                                  @Body TypedInput body,
                                  Callback<CommoditySpecModel> callback);

    /**
     * 商品详情(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/getCommodityDetail.htm;jsessionid={id}")
    public void commodityDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("id") String id,
            @Body TypedInput body,
            Callback<CommodityDetailModel> callback);


    /**
     * 确认商品(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/order/confirmOrder.htm;jsessionid={id}")
    public void confirmOrder(@Path("id") String id,
                             @Body TypedInput body,
                             Callback<InfoBaseModel> callback);

    /**
     * 申请退款(url=http://host/get)
     *
     * @param jsessionid
     * @param params
     * @param callback
     */
    @GET("/app/v5_1/home/refund.htm;jsessionid={jsessionid}")
    public void couponRefund(@Path("jsessionid") String jsessionid,
                             @QueryMap HashMap<String, String> params,
                             Callback<CouponRefundModel> callback);

    /**
     * 商城生活圈创建顾客(url = http://host/post)
     * 
     * @param id
     * @param callback
     */
    @POST("/app/customer/malllifeCreateCustomer.htm;jsessionid={id}")
    public void createCustomer(@Path("id") String id, @Body TypedInput body,
            Callback<DefaultInfoModel> callback);

    
    /**
     * 购物车/提交多件商品确认订单模型(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/model/submitOrderModelForCart.htm")
    public void createShoppingCardOrderModer (@Body TypedInput body,
                                        Callback<ShoppingCardOrderModerModel> callback);

    /**
     * 删除取消订单和已失效的数据(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/delOrderDetail.htm")
    public void delOrderDetail (@Body TypedInput body,
                                                Callback<BaseMetaModel> callback);

    /**
     * 删除商品(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/commodityOffCart.htm;jsessionid={id}")
    public void deleteCommodity(@Path("id") String id, @Body TypedInput body,
                                Callback<InfoBaseModel> callback);

    /**
     * 删除产品获取微信返利列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/rebate/deleteMyRebate.htm")
    public void deleteDeductibleCoupon(@Body TypedInput body,
                                       Callback<BaseMetaModel> callback);
    
    /**
     * 删除我的纸质券，团购券(url = http://host/get)
     * 
     * @param jsessionid
     * @param orderIdstr
     * @param callback
     */
    @GET("/app/v5/myorder/del.htm;jsessionid={jsessionid}")
    public void deleteOrder(@Path("jsessionid") String jsessionid, @Query("orderIdstr") String orderIdstr,
            Callback<DefaultModel> callback);


    /**
     * 删除购物车商品(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/shopCart/deleteShopCart.htm")
    public void  deleteShoppingCardCommodities(@Body TypedInput body,
                                               Callback<BaseMetaModel> callback);

    /**
     * 删除系统消息(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/sys/msg/delbuyerMsg.htm;jsessionid={id}")
    public void deleteSystemMessages(@Path("id") String id,
                                     @Body TypedInput body,
                                     Callback<InfoBaseModel> callback);

    /**
     * 修改地址(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/address/operateAddress.htm;jsessionid={id}")
    public void editAddress(@Path("id") String id, @Body TypedInput body,
            HttpBaseCallBack<EditAddressModel> callback);
    
    /**
     * 获取同城活动(url = http://host/get)
     * @param id
     * @param pageNum
     * @param version
     * @param callback
     */
    @GET("/app/v5/samecity/mineApplys.htm;jsessionid={id}")
    public void getActivities(
            @Path("id") String id,
            @Query("currentPage") String pageNum,
            @Query("version") String version,
            Callback<MyActivitiesModel> callback);

    /**
     * 根据活动id请求参加活动的商城(url = http://host/get)
     *
     * @param id
     * @param callback
     */
    @GET("/app/mall/activityMall.htm")
    public void getActivityShops(
            @Query("id")String id,
            Callback<ShopMallModel> callback);

    /**
     * 获取默认地址(url = http://host/post)
     *
     * @param id
     * @param callback
     */
    @POST("/app/address/defaultAddress.htm;jsessionid={id}")
    public void getAddress(@Path("id") String id,
                           Callback<ReceivingAddressModel> callback);

    /**
     * 获取地址列表(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/address/addressList.htm;jsessionid={id}")
    public void getAddressList(@Path("id") String id, @Body TypedInput body,
                               Callback<AddressModel> callback);

    /**
     * APP下载二维码(url = http://host/get)
     * @param type
     * @param callback
     */
    @GET("/app/v5_1/recommend/search.htm")
    public void getAppList(@Query("type")String type,Callback<AppDownloadModel> callback);

    /**
     * 报名同城活动(url = http://host/get)
     * @param id
     * @param sameCityId
     * @param tel
     * @param applyNum
     * @param callback
     */
    @GET("/app/v5/samecity/apply.htm;jsessionid={id}")
    public void getApply(
            @Path("id") String id,
            @Query("sameCityId") String sameCityId,
            @Query("tel") String tel,
            @Query("applyNum") String applyNum,
            Callback<BaseModel> callback);

    /**
     * 根据id 获取内容信息(url = http://host/get)
     *
     * @param callback
     */
    @GET("/app/v5/home/getArticleInfo.htm;jsessionid={id}")
    public void getArticleInfo(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("id")String id,
            @Query("articleId")String article,
            Callback<RecommendModel> callback);

    /**
     * 获取我关注的买手(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/buyer/buyerList")
    public void getAttentionBuyers(@Body TypedInput body,
                                   Callback<BuyerUserInfoModel> callback);
    /**
     * 关于我们(url = http://host/get)
     *
     * @param callback
     */
    @GET("/app/v5_1/appVersion/aboutus.htm")
    public void getAttentionInfo(Callback<AttentionUsModel> callback);


    /**
     * 获取绑定手机号验证码(uurl=http://host/get)
     *
     * @param id
     * @param phone
     * @param callback
     */
    @GET("/app/v5/user/getVerifyCode4BindPhone.htm;jsessionid={id}")
    public void getBindPhoneAuthCode(@Path("id")String id, @Query("phone") String phone,
                                     Callback<VerifyCodeModel> callback);

    /**
     * 获取indexs列表 (url=http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/brand/brandShopList.htm")
    public void getBrandShops(@Body TypedInput body,Callback<BrandShopModel> callback);

    /**
     * 获取买手详情(url=http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/bull/getBullDetail.htm")
    public void getBuyerDetail(@Body TypedInput body,
                               Callback<LiveDetailModel> callback);

    /**
     * 获取买手直播列表(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/bull/getBullLiveList.htm;jsessionid={id}")
    public void getBuyerLive(@Path("id") String id, @Body TypedInput body,
            Callback<MallLiveListModel> callback);

    /**
     * 取消同城活动(url = http://host/get)
     * @param sameCityId
     * @param id
     * @param callback
     */
    @GET("/app/v5/samecity/cancel.htm;jsessionid={id}")
    public void getCancelApply (
            @Query("sameCityId")String sameCityId,
            @Path("id")String id,
            Callback<BaseModel> callback);

    /**
     * 根据红包分享获取成衣列表(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/coupon/getCashCouponListByRedEnvelope.htm")
    public void getCashCouponListByRedEnvelope(@Body TypedInput body,
            Callback<CashCouponListModel> callback);
    
    /**
     * 修改同城活动报名(url = http://host/get)
     * @param sameCityId
     * @param id
     * @param callback
     */
    @GET("/app/v5/samecity/modifyApply.htm;jsessionid={id}")
    public void getChangeApply (
            @Query("sameCityId")String sameCityId,
            @Path("id")String id,
            @Query("tel")String tel,
            @Query("applyNum")String applyNum,
            Callback<BaseModel> callback);
    
    /**
     * 获取城市列表(url = http://host/get)
     *
     * @param callback
     */
    @GET("/app/v5/city/openCitys.htm")
    public void getCities(
            Callback<CityModel> callback);

    /**
     * 获取城市活动详情(url = http://host/get)
     *
     * @param id
     * @param sameCityId
     * @param callback
     */
    @GET("/app/v5/samecity/detail.htm;jsessionid={id}")
    public void getCityActivitiesDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("id") String id,
            @Query("sameCityId") String sameCityId,
            Callback<ActivitiesDetailModel> callback);

    /**
     * 商品分类(url = http://host/get)
     * 
     * @param version
     * @param callback
     */
    @GET("/app/v5_1/home/categories.htm")
    public void getClassify(@Query("version") String version, Callback<ClassifyModel> callback);

    /**
     * 清仓商品详情(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/getClearanceCommodityDetail.htm;jsessionid={id}")
    public void getClearanceCommodityDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position")String position,
            @Header("content")String content,
            @Header("type")String type,
            @Path("id") String id,
            @Body TypedInput body,
            Callback<ClearanceCommodityDetailModel> callback);

    /**
     * 平台收藏品牌列表(url = http://host/post)
     * 
     * @param body
     * @param callBack
     */
    @POST("/app/fav/myFavBrandList.htm;jsessionid={id}")
    public void getCollectionBrand(@Path("id")String id,
            @Body TypedInput body,
            Callback<BrandListModel> callBack);

    /**
     * 个人中心商品收藏中的商品请求(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/commodity/myCollectCommodityList.htm;jsessionid={id}")
    public void getCollectionCommodity(@Path("id") String id,
            @Body TypedInput body, Callback<CommodityListModel> callback);

    /**
     * 我收藏的活动(url = http://host/post)
     * @param id
     * @param callback
     */
    @GET("/app/v5/user/collectionActivitiesList.htm;jsessionid={id}")
    public void getCollectionCoupons (@Path("id")String id,@QueryMap Map<String,String> params,
                                    Callback<CollectionCouponModel> callback);


    /**
     * 我收藏的内容(url = http://host/get)
     * @param id
     * @param pageNum
     * @param pageSize
     * @param version
     * @param callback
     */
    @GET("/app/v5/user/collectionContentList.htm;jsessionid={id}")
    public void getCollectionRecommends(
            @Path("id")String id,
            @Query("currentPage")String pageNum,
            @Query("pageSize")String pageSize,
            @Query("version") String version,
            Callback<RecommendModel> callback);



    /**
     * 我收藏的商场(url =http://host/get)
     *
     * @param callback
     */
    @GET("/app/v5/user/collectionsList.htm;jsessionid={id}")
    public void getCollectionShops (@Path("id")String id,@QueryMap Map<String,String> params,
                                    Callback<CollectionShopModel> callback);

    /**
     * v5获取评论列表(url = http://host/get)
     * @param id
     * @param pageSize
     * @param pageNo
     * @param callback
     */
    @GET("/app/v5/user/comments.htm;jsessionid={id}")
    public void getCommentList (@Path("id")String id,
                                @Query("pageSize")int pageSize,
                                @Query("currentPage")int pageNo,
                                Callback<CommentModel> callback);

    /**
     * 获取商城评论列表(url=http://host/get)
     *
     * @param params
     * @param callback
     */
    @GET("/app/v5/user/commentList.htm")
    public void getComments(@QueryMap Map<String, String> params,Callback<CommentModel> callback);

    /**
     * 购物车请求商品品类(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/commodity/getBuyerCategoryList.htm")
    public void getCommodityCategory(@Body TypedInput body,
            Callback<CommodityCategoryModel> callback);

    /**
     * 可以使用的优惠券列表(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/coupon/getCommodityCouponList.htm;jsessionid={id}")
    public void getCommodityCouponList(@Path("id") String id,
            @Body TypedInput body, Callback<CommodityCouponModel> callback);

    /**
     * 买手商品详情请求评价(url = http://host/post)
     * 
     * @param callback
     */
    @POST("/app/commodity/getCommodityComments.htm;jsessionid={id}")
    public void getCommodityEvaluate(@Path("id") String id,
            @Body TypedInput body, Callback<CommodityEvaluateListModel> callback);

    /**
     * 获取评论列表(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/commentList.htm;jsessionid={id}")
    public void getCommodityEvaluateList(@Path("id") String id,
            @Body TypedInput body, Callback<CommodityEvaluateListModel> callback);

    /**
     * 根据用户领取红包的id获取成衣列表(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/coupon/getCommodityListByRedEnvelope.htm")
    public void getCommodityListByRedEnvelope(@Body TypedInput body,
            Callback<CashCommodityListModel> callback);

    /**
     * 获取单品SPU列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/commodity/getCommodityListBySPU.htm")
    public void getCommodityListBySPU(@Body TypedInput body,
                                      Callback<CommodityListBySPUModel> callback);

    /**
     * 获取直播商品列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/bull/getBullCommodityList.htm")
    public void getCommodityLiveList(@Body TypedInput body,
                                     Callback<CommodityLiveListModel> callback);

    /**
     * 商品详情获取对应的商城信息(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/index/getBrandShopDetail.htm;jsessionid={id}")
    public void getCommodityShopInfo(@Path("id") String id,
            @Body TypedInput body, Callback<CommodityShopInfoModel> callback);


    /**
     * 获取内容专区列表(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/contentForum/contentForumList.htm;jsessionid={id}")
    public void getContentForumList(@Path("id") String id,
                                    @Body TypedInput body,
                                    Callback<ContentForumListModel> callback);

    /**
     * 获取成衣(url = http://host/post)
     * 
     * @param id
     * @param callback
     */
    @POST("/app/v5/user/getCashCoupon.htm;jsessionid={id}")
    public void getCoupon(@Path("id") String id, Callback<BaseModel> callback);


    /**
     * 获取红包优惠券详情(url =http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/search/activityDetail.htm")
    public void  getCouponDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content")String content,
            @Header("type")String type,
            @Body TypedInput body,
            Callback<CouponDetailModel> callback);

    /**
     * 获取优惠券详情页面浏览数量(url = http://host/get)
     * @param id
     * @param callback
     */
    @GET("/app/activity/vistedNum.htm")
    public void getCouponDetailViewNumber(
            @Query("id")String id,
            Callback<CouponBrowseModel> callback);

    /**
     * 优惠券是否收藏(url = http://host/get)
     * @param id
     * @param callback
     */
    @GET("/app/v5/groupon/getFav.htm;jsessionid={jsessionid}")
    public void isCouponFav (@Path("jsessionid") String jsessionid,
                              @Query("grouponId") String id,
                              Callback<CouponFavModel> callback);

    /**
     * 收藏优惠券(url = http://host/get)
     * @param id
     * @param type
     * @param callback
     */
    @GET("/app/v5/user/collectionActivities.htm;jsessionid={jsessionid}")
    public void getCouponFav (@Path("jsessionid") String jsessionid,
                              @Query("id") String id,
                              @Query("type") String type,
                              Callback<DefaultModel> callback);


    /**
     * 获取我的优惠券列表
     * @param pageSize
     * @param pageNum
     * @param type 0,1,2,3分别对应：全部,待使用,已使用,已关闭
     * @param callback
     */
    @GET("/app/v5/myorder/list.htm;jsessionid={id}")
    public void getCouponListData(@Path("id") String id,
                                  @Query("tradeStatus") int type,
                              @Query("currentPage") int pageNum,
                              @Query("pageSize") int pageSize,
                              Callback<MyGroupCouponModel> callback);


    /**
     * 获取可以领取的活动(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/v5/activity/getCouponMallList.htm")
    public void getCouponMall(@Body TypedInput body, Callback<CouponMallModel> callback);


    /**
     * 获取优惠券最大积分额(url = http://host/post)
     * @param body
     * @param callback
     */
    @POST("/app/coupon/msg/getMaxIntegral.htm;jsessionid={id}")
    public void getCouponMaxIntegral(
            @Path("id")String id,
            @Body TypedInput body,
            Callback<CouponGetMaxIntegralModel>callback);


    /**
     * 获取活动优惠券搜索分类(url = http://host/post)
     * @param callback
     */
    @POST("/app/search/getCouponTypeList.htm")
    public void getCouponType(Callback<CouponTypeModel> callback);

    /**
     * 获取客户列表(url = http://host/get)
     *
     * @param id
     * @param sameCityId
     * @param callback
     */
    @GET("/app/v5/samecity/alreadyApplyUsers.htm;jsessionid={id}")
    public void getCustomers(
            @Path("id") String id,
            @Query("sameCityId") String sameCityId,
            @Query("currentPage") int currentPage,
            Callback<CustomerModel> callback);




    /**
     * 获取指定的微信返利详情(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/rebate/myRebateDetail.htm")
    public void getDeductibleDetail(@Body TypedInput body,
                                    Callback<DeductibleCouponDetailModel> callback);


    /**
     * 默认导购(url = http://host/post)
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/customMessage/getExclusiveGuide.htm;jsessionid={id}")
    public void getDefaultShoppingGuide(@Path("id") String id,
                                        @Body TypedInput body,
                                        Callback<DefaultGuideInfoModel> callback);


    /**
     * 获取物流公司列表(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/order/expressList.htm;jsessionid={id}")
    public void getExpressList(@Path("id") String id, @Body TypedInput body,
                               Callback<ExpressListModel> callback);

    
    /**
     * 忘记密码重设密码时获取验证码(url =  http://host/get)
     * @param id
     * @param callback
     */
    @GET("/app/v5/user/getVerifyCodeWhenForgotPwd.htm;jsessionid={id}")
    public void getFindPwdAuthCode(@Path("id")String id,@Query("phone")String phone, 
            Callback<VerifyCodeModel> callback);


    /**
     * 获取秒杀页面的活动列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/homePage/flashList")
    public void getFlashBuyList(@Body TypedInput body,
                                Callback<FlashBuyListModel> callback);

    /**
     * 首页获取优惠券(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/coupon/couponDetailList.htm")
    public void getHomeCoupon(@Body TypedInput body,
            Callback<HomeCouponModel> callback);


    /**
     * 首页请求(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/homePage/contentNew")
    public void getHomeData(@Body TypedInput body,
                                Callback<HomeModel> callback);

    /**
     * 商品分类
     * @param back
     */
    @GET("/app/v5/home/category.htm")
    public void getHomeRecommendClassify(@Query("version") String version,Callback<HomeClassifyModel> back);


    /**
     * 获取首页特卖list(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/homePage/appContentList")
    public void getHomeSaleList(@Body TypedInput body,
                                Callback<HomeSaleListModel> callback);


    /**
    * 获取热搜关键字(url = http://host/post)
    *
    * @param id
    * @param body
    * @param callback
    */
    @POST("/app/search/getHotKeywords.htm;jsessionid={id}")
    public void getHotKeyword(@Path("id")String id,
                              @Body TypedInput body,
                              Callback<GetHotKeywordsModel> callback);

    /**
     * 获取直播详情(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/live/liveDetail.htm")
    public void getLiveDetail(@Body TypedInput body,
                              Callback<LiveDetailModel> callback);


    /**
     * 请求登录验证码(url = http://host/get)
     * 
     * @param phone
     * @param type
     * @param callback
     */
    @GET("/app/user/getLoginCode.htm")
    public void getLoginCode(@Query("phone") String phone, @Query("type") int type,
            Callback<VerifyCodeModel> callback);

    /**
     * 获取商城信息(url = http://host/get)
     * 
     * @param callback
     */
    @GET("/app/v5/mall/getMall.htm;jsessionid={jsessionid}")
    public void getMallDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("jsessionid") String jsessionid,
            @Query("id") String id,
            Callback<MallDetailModel> callback);

    /**
     * 商场是否收藏(url = http://host/get)
     * @param id
     * @param type
     * @param callback
     */
    @GET("/app/v5/user/collectionMall.htm;jsessionid={jsessionid}")
    public void getMallFav (@Path("jsessionid") String jsessionid,
                              @Query("id") String id,
                              @Query("type") String type,
                              Callback<DefaultModel> callback);


    /**
     * 获取商城所有楼层信息(url = http://host/get)
     *
     * @param id
     * @param callback
     */
    @GET("/app/mall/floorMap.htm")
    public void getMallFloor(@Query("id")String id,
                             Callback<MallDetailFloorModel> callback);

    /**
     * 获取商城直播列表(url = http://host/post)
     *
     * @param callback
     */
    @POST("/app/live/liveSearch.htm")
    public void getMallLiveList(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Body TypedInput body,
            Callback<MallLiveListModel> callback);

    /**
     * 获取微信购物车最大积分额(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/getMaxIntegralForCart.htm;jsessionid={id}")
    public void getMaxIntegral (@Path("id")String id,
                                      @Body TypedInput body,
                                      Callback<GetMaxIntegralModel> callback);

    /**
     * 根据优惠券id获取优惠券详情(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/v5/activity/myCouponDetail.htm")
    public void getMyActivityDetail(@Body TypedInput body,
                                    Callback<MyActivityDetailModel> callback);


    /**
     * 获取我的红包列表(url = http://host/get)
     *
     * @param pageSize
     * @param currentPage
     * @param couponId
     * @param callback
     */
    @GET("/app/cash/getMyCashList.htm;jsessionid={id}")
    public void getMyCashList(
            @Path("id") String id,
            @Query("pageSize") int pageSize,
            @Query("currentPage") int currentPage,
            @Query("couponId") String couponId,
            Callback<GetMyCashListModel> callback);


    /**
     * 查找产品获取微信返利列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/rebate/myRebateList.htm")
    public void getMyDeductibleCouponList(@Body TypedInput body,
                                          Callback<DeductibleCouponModel> callback);


    /**
     * 获取我的消费积分数据(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/integral/getScoreRecord.htm")
    public void  getMyFaceScoreData(@Body TypedInput body,
                                    Callback<MyFaceScoreModel> callback);

    /**
     * 获取我的订单(url = http://host//post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/getMyOrderListForCart.htm")
    public void getMyOrderList(@Body TypedInput body,
                               Callback<MyOrderListModel> callback);


    /**
     * 获取我的微信返利列表(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/coupon/myCouponList.htm;jsessionid={id}")
    public void getMyRebateList(@Path("id")String id,
                                @Body TypedInput body,
                                Callback<MyRebateListModel> callback);


    /**
     * 获取未使用的红包列表(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/coupon/getNoUsedRedEnvelopeList.htm")
    public void getNoUsedRedEnvelopeList(@Body TypedInput body,
            Callback<NoUsedRedEnvelopeModel> callback);

    /**
     * 在推送完收到的消息在接到数据轮询系统信息的时候调用(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/notice/getNotice.htm;jsessionid={id}")
    public void getNotice(@Path("id") String id,
                          @Body TypedInput body,
                          Callback<NoticeModel> callback);
    /**
     * 获取订单数目(url = http://host/post)
     * @param callback
     */
    @POST("/app/order/getMyOrderCount.htm;jsessionid={id}")
    public void getOrderCount(@Path("id")String id,Callback<MyOrderCountModel> callback);



    /**
     * 获取订单详情页面(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/getMyOrderDetailForCart.htm")
    public void getOrderDetail(@Body TypedInput body,
                               Callback<OrderModelDetailModel> callback);


    /**
     * 获取订单详情页面(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/model/getOrderModelForCart.htm")
    public void getOrderModel(@Body TypedInput body,
                              Callback<OrderModerDetailModel> callback);

    /**
     * 购物车确认订单页获取所有微信返利(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/coupon/getOrderUseOrUnUsedRedEnvelopeList.htm")
    public void getOrderUseOrUnUsedRedEnvelopeList(@Body TypedInput body,
                                                   Callback<UseOrUnUsedRedEnvelopeModel> callback);

    /**
     * 下单页面(url = http://host/get)
     * @param callback
     */
    @GET("/app/v5/order/submitOrder.htm;jsessionid={id}")
    public void getOrdersDetail(
                                @Path("id") String id,
                                @Query("grouponId") String groupId,
                                Callback<OrderDetailModel> callback);

    /***
     * 获取内页推荐
     * @param id
     * @param map
     * @param callback
     */
    @GET("/app/v5/home/index.htm;jsessionid={id}")
    public void getPagerRecommends(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("id") String id,
            @QueryMap Map<String,String> map,
            Callback<RecommendModel> callback);



    /**
     * 根据定单id获取定单详情(url = http://host/get)
     *
     * @param jsessionid
     * @param orderId
     * @param callback
     */
    @GET("/app/v5/order/payedOrder.htm;jsessionid={jsessionid}")
    public void getPayedOrder(@Path("jsessionid") String jsessionid,
                              @Query("orderId") String orderId,
                              Callback<ConfirmOrderDetailModel> callback);

    /**
     * 判断手机号是否存在(uurl=http://host/get)
     *
     * @param phone
     * @param callback
     */
    @GET("/app/user/getPhoneExist.htm")
    public void getPhoneExist(@Query("phone") String phone,
                              Callback<VerifyCodeModel> callback);

    /***
     * 获取查看更多搜索结果(url = http://host/post)
     * @param body
     * @param callback
     */
    @POST("/app/v5_1/similarShop/search.htm")
    public void getPreferenceBrand(@Body TypedInput body,Callback<ShopPreferenceBrandModel> callback);

    /**
     * 获取公钥（urld=http://host/get)
     *
     * @param id
     * @param callback
     */
    @GET("/app/v5/user/requestPublicKey.htm;jsessionid={id}")
    public void getPublicKey(@Path("id")String id,Callback<PublicKeyModel> callback);


    /**
     * 获取推送设置(url=http://host/get)
     *
     * @param cityName
     * @param cityId
     * @param callback
     */
    @GET("/app/v5_1/notification/getActNotification.htm")
    public void getPushSettings(@Query("cityName") String cityName,
                                @Query("cityId") String cityId,
                                Callback<PushSettingModel> callback);

    /**
     * 获取优惠券详情（url =http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/coupon/getCouponDetail.htm;jsessionid={id}")
    public void getRebateDetail(
            @Path("id") String id,
            @Body TypedInput body,
            Callback<RebateDetailModel>callback);


    /**
     * 获取微信购物车指定品类产品可以使用的优惠券(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/rebate/myRebateListByCommodityForCart.htm")
    public void getRebateListByCommodity(@Body TypedInput body,
                              Callback<ChooseDeductibleCouponModel> callback);



    /**
     * 微信购物车指定产品可以使用的优惠券(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/rebate/myRebateListByCoupon.htm")
    public void getRebateListByCoupon(@Body TypedInput body,
                                      Callback<ChooseDeductibleCouponModel> callback);


    /**
     * 获取推荐详情(url = http://host/get)
     * @param jsessionid
     * @param id
     * @param callback
     */
    @GET("/app/v5/recommend/activity.htm;jsessionid={jsessionid}")
    public void getRecommendDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("jsessionid") String jsessionid,
            @Query("id") String id,
            Callback<RecommendDetailModel> callback);


    /**
     * 获取内容是否收藏(url = http://host/get)
     * @param type
     * @param callback
     */
    @GET("/app/v5/user/collectionContent.htm;jsessionid={jsessionid}")
    public void getRecommendFav (@Path("jsessionid") String jsessionid,
                                 @Query("id") String id,
                                 @Query("type") String type,
                                 Callback<DefaultModel> callback);

    /**
     * 申请退款后查阅退款进度(url = http://host/post)
     * 
     * @param id
     * @param callback
     */
    @POST("/app/afterSale/refundDetail.htm;jsessionid={id}")
    public void getRefundDetail(@Path("id") String id, @Body TypedInput body,
            Callback<RefundDetailModel> callback);

    /**
     * 查看退款(url = http://host/post)
     *
     * @param callback
     */
    @POST("/app/v5_1/home/getRefundDetail.htm")
    public void getRefundDetail(@Body TypedInput body,Callback<CouponRefundDetailModel>callback);

    /**
     * 生成遥砚核销码(url=http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/easy/orderInfo")
    public void getIxvoNorOrder(@Body TypedInput body,Callback<IxvoNorOderModel> callback);


    /**
     * 获取折扣信息(url=http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/kill/getData.htm")
    public void getScreenData(@Body TypedInput body,Callback<ScreenDataModel> callback);

    /**
     * 获取对应品牌搜索内容(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/bull/getBullBrandList.htm;jsessionid={id}")
    public void getSelectBrandList(@Path("id") String id,
                                   @Body TypedInput body,
                                   Callback<SelectBrandModel> callback);

    /**
     * 获取店铺详情(url = http://host/get)
     *
     * @param callback
     */
    @GET("/app/v5/shop/getShop.htm;jsessionid={jsessionid}")
    public void getShopDetail(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("jsessionid") String jsessionid,
            @Query("id") String id,
            Callback<ShopDetailModel> callback);


    /**
     * 获取商铺是否收藏(url = http://host/get)
     * @param id
     * @param type
     * @param callback
     */
    @GET("/app/v5/user/collectionShop.htm;jsessionid={jsessionid}")
    public void getShopFav (
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("content")String content,
            @Path("jsessionid") String jsessionid,
                            @Query("id") String id,
                            @Query("type") String type,
                            Callback<DefaultModel> callback);


    /**
     * 查看我的专属导购个人资料(url = http://host/post)
     * @param body
     * @param callback
     */
    @POST("/app/exclusiveGuide/getExclusiveGuideInfo.htm;jsessionid={id}")
    public void getShopGuideInfo(@Path("id") String id,
                             @Body TypedInput body,
                             Callback<ShoppingGuideInfoModel> callback);

    /**
     * 获取专属导购(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/exclusiveGuide/getExclusiveGuideList.htm;jsessionid={id}")
    public void getShopGuides(@Path("id") String id,
                              @Body TypedInput body,
                              Callback<ShoppingGuideListModel> callback);

    /**
     * 获取商城生活圈详情(url = http://host/get)
     * @param obj
     * @param callback
     */
    @GET("/app/v5/mall/mallRecommend.htm;jsessionid={jsessionid}")
    public void getShopMallRecommends(
            @Path("jsessionid")String jsessionid,
            @Query("version") String version,
            @Query("id")String id,
            @Query("currentPage") String currentPage,
            Callback<RecommendModel> obj);



    /**
     * 获得店铺资讯列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/shopNotice/getShopNoticeList.htm")
    public void getShopNoticeList(@Body TypedInput body,
                                  Callback<ShopNoticeListModel> callback);

    /**
     * 获得购物车列表(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/shopCart/getShopCartList.htm")
    public void getShoppingCardCommodities (@Body TypedInput body,
                                                Callback<ShoppingCardModel> callback);

    /**
     * 购物车商品详情(url = http://host/post)
     * 
     * @param id
     * @param callback
     */
    @POST("/app/commodity/showCartDetail.htm;jsessionid={id}")
    public void getShoppingCart(@Path("id")String id,
                                Callback<ShoppingCartModel> callback);


    /**
     * 私聊导购(url=http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/exclusiveGuide/getIMFriendInfo.htm;jsessionid={id}")
    public void getShoppingGuideDetail(@Path("id") String id,
                                       @Body TypedInput body,
                                       Callback<ShoppingGuideDetailModel> callback);

 /**
  * 获取所有专属导购与默认导购的细腻(http://host /post)
  *
  * @param body
  * @param callback
  */
    @POST("/app/exclusiveGuide/getUserInfoList.htm;jsessionid={id}")
    public void getShoppingGuides(@Path("id") String id,
                                  @Body TypedInput body,
                                  Callback<ShoppingGuideModel> callback);

    /**
     * 商品搜索品牌(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/commodity/searchCommodityBrand.htm")
    public void getShoppingSelectBrand(@Body TypedInput body,
                                       Callback<ShoppingSelectBrandModel> callback);


    /**
     * 获取地区信息(url = http://host/get)
     * 
     * @param callback
     */
    @GET("/app/v5_1/home/sortBy.htm")
    public void getSortData(Callback<ZoneModel> callback);


    /**
     * 获取xml(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/homePage/saleList")
    public void getSpecialSale(@Body TypedInput body,
                                 Callback<SpecialSaleModel> callback);
    /**
     * 获取系统消息个数(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/sys/msg/getbuyMsgCount.htm;jsessionid={id}")
    public void getSystemMessageCount(@Path("id") String id,
                                      @Body TypedInput body,
                                      Callback<PushSystemMessage> callback);

    /**
     * 获取系统消息(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/sys/msg/getbuyerMsg.htm;jsessionid={id}")
    public void getSystemMessages(@Path("id") String id,
                                  @Body TypedInput body,
                                  Callback<SystemMessageModel> callback);



    /**
     * 获取交易详情(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/cartOrder/getTransactionDetailForCart.htm")
    public void getTransactionDetail(@Body TypedInput body,
                                     Callback<TransactionDetailModel> callback);

    /**
     *获取版本更新信息(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/rmmm/appVersion/ifUpdate.json")
    public void getUpdateVersion(@Body TypedInput body,
                                 Callback<UpdateVersion> callback);


    /**
     * 个人信息的获取(url = http://host/get)
     * 
     * @param callback
     */
    @GET("/app/v5/user/mine.htm;jsessionid={id}")
    public void getUserInfo(@Path("id")String id,Callback<UserInfoModel> callback);



    /**
     * 获取对应的操作接口(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/userOperate/getUserOperate.htm")
    public void getUserOperate(@Body TypedInput body,
                               Callback<UserOperateModel> callback);


    /**
     * 获取我的积分(url = http://host/post)
     *
     * @param id
     * @param callback
     */
    @POST("/app/integral/getIntegralByUserId.htm;jsessionid={id}")
    public void getUserScore(@Path("id")String id,Callback<GetUserScoreModel> callback);


    /**
     * 获取投票结果(url = http://host/get)
     * @param id
     * @param contentId
     * @param callback
     */
    @GET("/app/v5/vote/getVotes.htm;jsessionid={id}")
    public void getVotes(
            @Path("id")String id,
            @Query("contentId")String contentId,
            Callback<VoteModel> callback);

    /**
     * 在直播间收集核销码(url = http://host/post)
     *
     * @param id
     * @param callback
     */
    @POST("/app/yun/getYunKey.htm;jsessionid={id}")
    public void getYunKey(@Path("id")String id,Callback<GetYunKeyModel> callback);


    /**
     * 获取商圈列表(url = http://host/get)
     * 
     * @param queryMap
     * @param callback
     */
    @GET("/app/v5_1/home/zoneList.htm")
    public void getZone(@QueryMap Map<String,String> queryMap,Callback<ZoneModel> callback);


    /**
     * 内容是否收藏(url = http://host/get)
     *
     * @param jsessionid
     * @param contentId
     * @param callback
     */
    @GET("/app/v5_1/advertisement/getconfav.htm;jsessionid={jsessionid}")
    public void isRecommendFav(@Path("jsessionid") String jsessionid,
                               @Query("contentId") String contentId,
                               Callback<DefaultModel> callback);

    /**
     * 获取最大退款金额(url = http://host/get)
     *
     * @param id
     * @param orderId
     * @param number
     * @param callback
     */
    @GET("/app/v5_1/home/maxRefundAmount.htm;jsessionid={id}")
    public void maxRefundAmount(@Path("id") String id,
                                @Query("orderId") String orderId,
                                @Query("number") String number,
                                Callback<MaxRefundAmountModel> callback);


    /**
     * 用户退出登录(url = http://host/get)
     *
     * @param callback
     */
    @GET("/app/v5/user/logout.htm;jsessionid={id}")
    public void onLogout(@Path("id")String id,Callback<DefaultModel> callback);

    /**
     * 发送分享信息(url = http://host/get)
     *
     * @param id
     * @param type
     * @param callback
     */
    @GET("/app/recommend/updateShareNum.htm")
    public void onSendShareCount(@Query("id")String id,
                                 @Query("type")String type,
                                 Callback<DefaultModel>callback);


    /**
     * 修改呢称(url = http://host/get)
     * 
     * @param id
     * @param callback
     */
    @GET("/app/v5/user/modifyNickname.htm;jsessionid={id}")
    public void modifyNickName(@Path("id")String id,@Query("nickname")String nickname,Callback<DefaultModel> callback);



    /***
     * 提交同城活动反馈(url = http://host/get)
     * @param params
     * @param callback
     */
    @GET("/app/v5_1/appFeedback/addFeedback.htm")
    public void onFeedBack(@QueryMap Map<String,String> params, Callback<DefaultModel> callback);

    /**
     * 登陆(url = http://host/login)
     * 
     * @param account
     * @param pwd
     * @param callback
     */
    @POST("/app/j_spring_security_check")
    public void onAppLogin(@Header("jusername") String account,
            @Header("jpassword") String pwd, @Header("devId") String devId,
            @Header("randCode") String randCode,@Header("pushChanelId")String channelId,
                           @Header("lastSignInIp")String lastSignInIp,@Body TypedInput body,
            Callback<AccountModel> callback);


    /**
     * 二维码登录设备(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/user/signByQr.htm;jsessionid={id}")
    public void onDeviceSign(@Path("id") String id,
                             @Body TypedInput body,
                             Callback<DeviceSignModel> callback);

    /**
     * 核销码验证(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/user/loginByCode.htm")
    public void onLoginByCode(@Body TypedInput body,
            Callback<LoginAccountModel> callback);

    /**
     * 二维码登录设备(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/user/loginByQr.htm;jsessionid={id}")
    public void onLoginDevice(@Path("id") String id, @Body TypedInput body,
                              Callback<InfoBaseModel> callback);


    /**
     * 第三方登录(url = http://host/login)
     * 
     * @param params
     * @param callback
     */
    @POST("/app/j_spring_security_check")
    public void onThirdPartyLogin(@QueryMap HashMap<String,String> params,Callback<AccountModel> callback);

    /**
     * 支付成功后调用(url = http://host/get)
     * 
     * @param id
     * @param callBack
     */
    @GET("/app/v5/order/paySuccess.htm;jsessionid={id}")
    public void payOrderSuccess(@Path("id") String id,
            @Query("orderId") String orderId,
            Callback<OrderSuccessDetailModel> callBack);


    /**
     * 获取带签名的付款信息(url = http://host/get)
     * 
     * @param id
     * @param payType 
     * @param orderNo
     * @param callback
     */
    @GET("/app/coupon/order/paySign.htm;jsessionid={id}")
    public void paySign(@Path("id") String id,
            @Query("payType") String payType,
            @Query("orderNo") String orderNo,
            Callback<PaySignModel> callback);

    /**
     * V5提交订单(url = http://host/post)
     * 
     * @param id
     * @param jsonParam
     * @param callback
     */
    @FormUrlEncoded
    @POST("/app/v5/order/orderPay.htm;jsessionid={id}")
    public void postOrders (@Path("id")String id,
                                  @Field("jsonParam")String jsonParam,
                                  Callback<ConfirmOrderDetailModel> callback);



    /**
     * 内容添加投票(url = http://host/get)
     * @param id
     * @param contentId
     * @param voteId
     * @param callback
     */
    @GET("/app/v5/vote/postVote.htm;jsessionid={id}")
    public void postVote(
            @Path("id")String id,
            @Query("contentId")String contentId,
            @Query("voteId")String voteId,
            Callback<VoteModel> callback);



    /**
     * 点赞或者取消点赞(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/shopNotice/praiseOrCancelShopNotice.htm")
    public void praiseOrCancelShopNotice(@Body TypedInput body,Callback<DefaultInfoModel> callback);

    /**
     * 将关联后的推送统计发送给后台(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/logs/logBatch.htm")
    public void pushClickLog(@Body TypedInput body,Callback<DefaultInfoModel> callback);

    /**
     * 购物车领取优惠券(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/coupon/receive/receiveCoupon.htm;jsessionid={id}")
    public void receiveCoupon(@Path("id") String id, @Body TypedInput body,
            Callback<ReceiveCouponModel> callback);


    /**
     * 获取退款理由(url = http://host/post)
     *
     * @param callback
     */
    @POST("/app/afterSale/refundReasonType.htm;jsessionid={id}")
    public void refundReasonType(@Path("id") String id,Callback<RefundReasonTypeModel> callback);


    /**
     * 获取退款方式(url = http://host/post)
     *
     * @param callback
     */
    @POST("/app/afterSale/refundType.htm;jsessionid={id}")
    public void refundType(@Path("id") String id,Callback<RefundTypeModel> callback);


    /**
     * 注册账户(url = http://host/post)
     * 
     * @param body
     * @param pwd
     * @param nickName
     * @param verifyCode
     * @param randCode
     * @param callback
     */
    @POST("/app/v5/user/regist.htm")
    public void registerAccount(@Query("uId") String deviceUuid,@Header("phone") String phone,
            @Header("verifyCode") String verifyCode,
            @Header("pwd") String pwd,
            @Header("nickName") String nickName,
            @Header("randCode") String randCode,@Header("shareCode")String shareCode,
            @Header("pushChanelId") String pushChanelId,
            
            @Body TypedInput body,
            Callback<NewUserInfoModel> callback);

    /**
     * 购物车付款(url = http://host/post)
     *
     * @param callback
     */
    @POST("/app/order/requestPayment.htm;jsessionid={id}")
    public void requestPayment(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("channel") String channel,
            @Path("id")String id,
            @Body TypedInput body,
            Callback<RequestPaymentModel>callback);

    /**
     * 订单申请保修(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/safeguard/requestSafeguard.htm;jsessionid={id}")
    public void requestSafeguard(@Path("id") String id,
                                 @Body TypedInput body,
                                 Callback<RequestSafeguardModel> callback);

    /**
     * 设置系统消息为已读(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/sys/msg/buyerBatchOp.htm")
    public void resetSystemMessageReadStatus(@Body TypedInput body,
                                             Callback<InfoBaseModel> callback);
    
    /**
     * 重设密码(url = http://host/post)
     * @param phone
     * @param callback
     */
    @POST("/app/v5/user/resetPwd.htm")
    public void resetUserPwd(@Header("phone")String phone,@Header("randCode")String randCode,
            @Body TypedInput body,
            Callback <DefaultModel> callback);

    /**
     * 获取保修信息(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/safeguard/safeguardInfo.htm;jsessionid={id}")
    public void safeguardInfo(@Path("id") String id,
                              @Body TypedInput body,
                              Callback<SafeguardInfoModel> callback);

    /**
     * 搜索商品
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/searchCommodity.htm;jsessionid={id}")
    public void searchCommodity(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Path("id") String id,
            @Body TypedInput body,
            Callback<CommodityListModel> callback);

    /**
     * This overload of `searchCommodity` has no session path parameter, so Java picks it when a
     * call passes six arguments instead of seven. It does not use the session-bound search path
     * above. It posts to the mall-life search path, sending the five tracking values as headers
     * and the caller's serialized search criteria as the body. Its URL, parameter types and
     * response model all match the method below, so either one produces the same HTTP request.
     */
    @POST("/app/commodity/searchCommodityForMallLife.htm")
    public void searchCommodity(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Body TypedInput body,
            Callback<CommodityListModel> callback);

    /**
     * Posts the caller's serialized search criteria to the mall-life commodity search without a
     * session id, with `page`, `forum`, `position`, `content` and `type` as headers. The matches
     * come back as a `CommodityListModel`, the same model the session-bound search and the
     * product-favourites list use, so one list-parsing path can serve all three.
     */
    @POST("/app/commodity/searchCommodityForMallLife.htm")
    public void searchCommodityForMallLife(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Body TypedInput body,
            Callback<CommodityListModel> callback);


    /**
     * 优惠券的活动搜索
     *
     * @param body
     * @param callback
     */
    @POST("/app/search/activitySearch.htm")
    public void searchCoupon (@Body TypedInput body,
                                   Callback<CouponSearchModel> callback);

    /**
     *购物中心整体搜索
     *
     * @param body
     * @param callback
     */
    @POST("/app/search/shopSearch.htm")
    public void searchShopMall(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("position") String position,
            @Header("content") String content,
            @Header("type") String type,
            @Body TypedInput body,
            Callback<ShopMallSearchModel> callback);

    /**
     * 设置默认地址(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/address/setDefaultAddress.htm;jsessionid={id}")
    public void setDefault(@Path("id") String id, @Body TypedInput body,
            Callback<InfoBaseModel> callback);

    /**
     * 设置默认导购(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/exclusiveGuide/guideAssociated.htm;jsessionid={id}")
    public void setDefaultShoppingGuide(@Path("id") String id, @Body TypedInput body,
            Callback<InfoBaseModel> callback);

    
    /**
     * 第三方设置原密码(url = http://host/post)
     * 
     * @param randCode
     * @param callback
     */
    @POST("/app/v5/user/thirdPartSetPwd.htm;jsessionid={id}")
    public void setUserPwd(
            @Path("id") String id,
            @Header("randCode") String randCode,
            @Body TypedInput body,
            Callback<DefaultModel> callback);


    /**
     * 签到(url = http://host/post)
     * @param type
     * @param callback
     */
    @POST("/app/integral/signIn.htm;jsessionid={id}")
    public void signIn (@Path("id")String id,@Query("type")String type,Callback<SignInModel> callback);


    /**
     * 提交同城活动反馈(url = http://host/get)
     * @param contactInfo
     * @param content
     * @param callback
     */
    @GET("/app/v5_1/lineReport/save.htm;jsessionid={id}")
    public void submitIntelligence(@Path("id")String id,
                                   @Query("contactInfo") String contactInfo,
            @Query("content") String content,Callback<DefaultModel> callback);

    /**
     * 单独提交产品商城订单(url = http://host/post)
     * 
     * @param body
     * @param callback
     */
    @POST("/app/order/submitOrder.htm;jsessionid={id}")
    public void submitOrder(@Path("id")String id,@Body TypedInput body,
            Callback<SubmitOrderModel> callback);

    /**
     * 单独提交产品商品订单(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/order/submitOrderModel.htm;jsessionid={id}")
    public void submitOrderModel(
            @Header("page") String page,
            @Header("forum") String forum,
            @Header("content") String content,
            @Path("id")String id,
            @Body TypedInput body,
            Callback<ConfirmOrderModel> callback);


    /**
     *  取消商品收藏(url = http://host/post)
     * 
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/commodity/uncollectCommodity.htm;jsessionid={id}")
    public void unCollectCommodity(@Path("id") String id,
            @Body TypedInput body,
            Callback<InfoBaseModel> callback);

    /**
     * 更新购物车的商品品类数量(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/shopCart/editShopCart.htm")
    public void updateCommodityCount (@Body TypedInput body,
                                                  Callback<BaseMetaModel> callback);

    /**
     * p退款上传物流单号(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/afterSale/updateExpressInfo.htm;jsessionid={id}")
    public void updateExpressInfo(@Path("id") String id,
                                  @Body TypedInput body,
                                  Callback<InfoBaseModel> callback);

    /**
     * 更新第一对话的专属导购(url = http://host/post)
     *
     * @param body
     * @param callback
     */
    @POST("/app/exclusiveGuide/saveUserGuideChat.htm")
    public void updateFirstGuide (@Body TypedInput body,
                                             Callback<BaseMetaModel> callback);

    /**
     * 更新订单
     *
     * @param body
     * @param callback
     */
    @POST("/app/model/updateOrderdetailModel.htm")
    public void updateOrderDetail (@Body TypedInput body,
                                          Callback<BaseMetaModel> callback);

    /**
     * 上传保修照片(url = http://host/post)
     *
     * @param id
     * @param body
     * @param callback
     */
    @POST("/app/safeguard/updateSafeguardPic.htm;jsessionid={id}")
    public void updateSafeguardPic(@Path("id") String id,
                                   @Body TypedInput body,
                                   Callback<InfoBaseModel> callback);

}
