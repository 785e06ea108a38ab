/*
 * Buyer list response nesting BuyerUserInfo entries as result.data, with a BaseInfo under
 * result.page.
 */
package com.ixvonor.rongyiguang.model.buyer;

import com.ixvonor.rongyiguang.bean.BaseInfo;
import com.ixvonor.rongyiguang.bean.BuyerUserInfo;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import java.util.ArrayList;

public class BuyerUserInfoModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public ArrayList<BuyerUserInfo> data;
        public BaseInfo page;
    }
}
