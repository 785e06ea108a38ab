/*
 * Mall detail response holding one MallDetail under result, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MallDetail;

public class MallDetailModel extends BaseModel {
    public MallDetail result;
    public MallDetail getResult() { return result; }
}
