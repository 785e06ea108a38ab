/*
 * Serializable pair of title and type strings, not a BaseParam request.
 */
package com.ixvonor.rongyiguang.param;

public class RoutePlanDetail implements java.io.Serializable {
    public String title;
    public String type;
}
