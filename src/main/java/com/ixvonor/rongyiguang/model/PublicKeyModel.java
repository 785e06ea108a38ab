/*
 * Public key response that adds no fields to BaseModel.
 */
package com.ixvonor.rongyiguang.model;

public class PublicKeyModel extends BaseModel {
}
