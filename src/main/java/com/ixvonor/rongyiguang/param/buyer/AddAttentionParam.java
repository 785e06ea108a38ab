package com.ixvonor.rongyiguang.param.buyer;

import com.ixvonor.rongyiguang.param.BaseParam;

/**
 * 加关注参数
 */
public class AddAttentionParam extends BaseParam {
    // 大V ID
    public String bullId;
    // 用户ID
    public String userId;
}
