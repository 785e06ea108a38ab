/*
 * Holds one group of cart entry ids, as plain strings, for a request.
 */
package com.ixvonor.rongyiguang.param;

import java.util.ArrayList;

public class ShoppingCardParam {
    public ArrayList<String> shopCartIds;
}
