/*
 * Declares Retrofit endpoints for malls and their buildings, areas and shops, for searches,
 * activities, productions and same-type shops. Each method sends a GET, fills the {id} segment
 * from its @Path argument, appends any @Query or @QueryMap values, and returns nothing; the result
 * or error arrives through the Callback passed last. All but two methods send an Accept header
 * whose value the caller passes as the version parameter.
 */
package com.ixvonor.rongyiguang.http;

import com.ixvonor.rongyiguang.model.BrandModel;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.model.MallDetailFloorBuildingModel;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.model.ProductionDetailModel;
import com.ixvonor.rongyiguang.model.PushCouponModel;
import com.ixvonor.rongyiguang.model.ShopMallModel;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface AppApiService {

    /**
     * Buildings and areas of the same mall id come from separate paths into separate models.
     */
    @GET("/api/malls/{id}/buildings")
    void getMallDetailFloorBuilding(@Header("Accept") String version, @Path("id") String mallId,  Callback<MallDetailFloorBuildingModel> response);

    @GET("/api/malls/{id}/mall_areas")
    void getMallDetailFloor(@Header("Accept") String version,@Path("id") String mallId, Callback<MallDetailFloorModel> response);

    @GET("/api/malls/{id}/shops")
    void getMallBrands(@Header("Accept") String version, @Path("id") String mallId, @QueryMap Map<String, String> params, Callback<BrandModel> response);

    /**
     * Unlike getMallAllBrands and getShopMalls, which hit the same path and model, this sends no
     * Accept header.
     */
    @GET("/api/searchers")
    void getNearMalls(@QueryMap Map<String, String> params, Callback<ShopMallModel> response);

    @GET("/api/searchers")
    void getMallAllBrands(@Header("Accept") String version,@QueryMap Map<String, String> params,  Callback<ShopMallModel> response);

    /**
     * Detail of one activity; getPagerCoupons lists the same resource without an id.
     */
    @GET("/api/activities/{id}")
    void getCouponDetail(@Header("Accept") String version,@Path("id") String id,  Callback<CouponDetailModel> response);

    @GET("/api/productions/{id}")
    void getProductionDetail(@Header("Accept") String version,@Path("id") String id,  Callback<ProductionDetailModel> response);

    /**
     *  获取优惠券
     *  @param version http header
     *  @param options query parameters
     */
    @GET("/api/activities")
    void getPagerCoupons(@Header("Accept") String version, @QueryMap Map<String,String> options, Callback<CouponModel> response);

    /**
     * 获取商铺
     * @param version http header
     * @param id    shop id
     * @param page  list page
     */
    @GET("/api/shops/{id}/same_type_shops")
    void getSameShops(@Header("Accept") String version, @Path("id") String id, @Query("page") String page,Callback<ShopMallModel> response);

    /**
     * 获取商场
     */
    @GET("/api/searchers")
    void getShopMalls(@Header("Accept") String version,@QueryMap Map<String,String> options,Callback<ShopMallModel> response);

    /**
     * GetPushCoupons
     */
    @GET("/api/activities")
    void getPushCoupons(@Query("mallids") String mallids,@Query("from") String from,
                        @Query("size") String size,Callback<PushCouponModel> response);
}
