/*
 * Request parameters for a paged live list, narrowed to one bullId.
 */
package com.ixvonor.rongyiguang.param.buyer;

import com.ixvonor.rongyiguang.param.BaseListParam;

public class BuyerLiveListParam extends BaseListParam {

    public String bullId;
}
