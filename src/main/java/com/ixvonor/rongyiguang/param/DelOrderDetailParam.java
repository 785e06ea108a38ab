/*
 * Holds the order numbers in closeOrderNums for one deletion request.
 */
package com.ixvonor.rongyiguang.param;

import java.util.ArrayList;

public class DelOrderDetailParam extends BaseParam {
    public ArrayList<String> closeOrderNums;
}
