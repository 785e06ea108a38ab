/*
 * Request to set the guide for one shop in the cart. Its toJson comes from BaseParam.
 */
package com.ixvonor.rongyiguang.param;

/**
 * 更改购物车专属导购参数
 */
public class ChangeShoppingCartShopGuideParam extends BaseParam{

    public String guideId;// 导购id
    public String shopId;// 商铺id


    public ChangeShoppingCartShopGuideParam(){

    }
}
