package com.ixvonor.rongyiguang.param;

public class RoutePlanDetail {
    public String title;
    public String type;
}
