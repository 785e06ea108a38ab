/*
 * Order list response that adds no fields to BaseModel.
 */
package com.ixvonor.rongyiguang.model;

public class OrderListModel extends BaseModel {
}
