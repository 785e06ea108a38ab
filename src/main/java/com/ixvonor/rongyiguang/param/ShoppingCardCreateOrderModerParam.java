/*
 * Wraps a list of ShoppingCardParam groups, each holding cart ids, as one request body.
 */
package com.ixvonor.rongyiguang.param;

import java.util.ArrayList;

public class ShoppingCardCreateOrderModerParam extends BaseParam {
    public ArrayList<ShoppingCardParam> shopCart;
}
