/*
 * Response holding one RecommendDetail under result, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.RecommendDetail;

public class RecommendDetailModel extends BaseModel {
    public RecommendDetail result;
    public RecommendDetail getResult() { return result; }
}
