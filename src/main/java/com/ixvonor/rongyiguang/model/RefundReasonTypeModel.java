/*
 * Refund reason response that reuses RefundTypeModel's id-and-name list as its info.
 */
package com.ixvonor.rongyiguang.model;

public class RefundReasonTypeModel extends InfoBaseModel {
    public RefundTypeModel.TextIdDataList info;
}
