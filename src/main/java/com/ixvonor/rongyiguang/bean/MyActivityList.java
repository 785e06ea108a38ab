package com.ixvonor.rongyiguang.bean;

import java.io.Serializable;

public class MyActivityList implements Serializable {
    public int status;
    public String activitiesId;
}
