/*
 * Response listing ShopMall entries under result, which getResult returns unchanged.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.ShopMall;
import java.util.ArrayList;

public class ShopMallModel extends BaseModel {
    public ArrayList<ShopMall> result;
    public ArrayList<ShopMall> getResult() { return result; }
}
