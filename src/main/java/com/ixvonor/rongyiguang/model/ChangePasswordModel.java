/*
 * A v5 envelope with no result of its own, so only meta and state carry the outcome.
 */
package com.ixvonor.rongyiguang.model;

public class ChangePasswordModel extends BaseModel {
}
