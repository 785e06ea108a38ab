/*
 * Adds no fields; requests using it send only what BaseParam holds.
 */
package com.ixvonor.rongyiguang.param;

public class CommodityCouponParam extends BaseParam {
}
