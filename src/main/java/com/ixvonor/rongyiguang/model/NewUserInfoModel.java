/*
 * New user info response that adds no fields to BaseModel.
 */
package com.ixvonor.rongyiguang.model;

public class NewUserInfoModel extends BaseModel {
}
