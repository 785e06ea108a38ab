/*
 * sonOrderId plus the comment text sent with a safeguard request.
 */
package com.ixvonor.rongyiguang.param;

public class RequestSafeguardParam extends BaseParam {
    public String sonOrderId;
    public String safeguardComment;
}
