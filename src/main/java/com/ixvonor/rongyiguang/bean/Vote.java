package com.ixvonor.rongyiguang.bean;

public class Vote {
    public int percent;
    public String id;
    public float number;
    public String personPercent;
    public String title;
}
