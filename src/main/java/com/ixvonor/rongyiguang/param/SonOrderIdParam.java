/*
 * Request keyed only by sonOrderId, on top of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class SonOrderIdParam extends BaseParam {
    public String sonOrderId;
}
