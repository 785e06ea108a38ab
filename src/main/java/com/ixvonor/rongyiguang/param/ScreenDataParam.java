/*
 * Adds no fields; its requests send only what BaseParam holds.
 */
package com.ixvonor.rongyiguang.param;

public class ScreenDataParam extends BaseParam {
}
