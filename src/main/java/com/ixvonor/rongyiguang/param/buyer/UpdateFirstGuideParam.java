package com.ixvonor.rongyiguang.param.buyer;

import com.ixvonor.rongyiguang.param.BaseParam;

/**
 * 直播大v 是否显示引导页参数
 */
public class UpdateFirstGuideParam extends BaseParam {
    //用户ID
    public String userId;
}
