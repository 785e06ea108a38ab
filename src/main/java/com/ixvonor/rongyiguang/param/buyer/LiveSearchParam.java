/*
 * Live search parameters: holder, location, brand, mall and session filters.
 */
package com.ixvonor.rongyiguang.param.buyer;

import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.param.SearchBaseParam;

/**
 * 直播搜索
 */
public class LiveSearchParam extends SearchBaseParam {
    /**
     * Gson names this field holder_id in the JSON.
     */
    @SerializedName("holder_id")
    public String holderId;
    public String locId;
    //品牌id
    public String brand_id;
    public String mall_id;

    public String jsessionid;


}
