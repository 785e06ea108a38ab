/*
 * Request keyed only by a safeguard id, on top of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class SafeguardIdParam extends BaseParam {
    public String safeguardId;
}
