/*
 * A v5 envelope whose result is a list of CollectionShop, read through getResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CollectionShop;
import java.util.ArrayList;

public class CollectionShopModel extends BaseModel {
    public ArrayList<CollectionShop> result;
    public ArrayList<CollectionShop> getResult() { return result; }
}
