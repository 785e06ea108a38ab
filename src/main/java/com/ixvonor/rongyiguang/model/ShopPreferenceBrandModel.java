/*
 * Response listing ShopDetail entries under result for preferred brands, which getResult returns
 * unchanged.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.ShopDetail;
import java.util.ArrayList;

public class ShopPreferenceBrandModel extends BaseModel {
    public ArrayList<ShopDetail> result;
    public ArrayList<ShopDetail> getResult() { return result; }
}
