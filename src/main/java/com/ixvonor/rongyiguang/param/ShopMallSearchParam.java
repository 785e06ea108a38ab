/*
 * Extends the base search request with mall, brand and tag filters, renamed in JSON by
 * SerializedName, plus a commodityRequired flag kept under its own name.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.annotations.SerializedName;

public class ShopMallSearchParam extends SearchBaseParam{
    @SerializedName("mall_id")
    public String mallId;
    @SerializedName("brand_id")
    public String brandId;
    @SerializedName("key_tags")
    public String keyTags;
    public boolean commodityRequired;
}
