/*
 * Serializable bean of an int status and two strings, with getters for two.
 */
package com.ixvonor.rongyiguang.bean;

import java.io.Serializable;

public class MyActivityList implements Serializable {
    public int status;
    public String activitiesId;
    public String activityCode;

    public String getActivityCode() { return activityCode; }
    public int getStatus() { return status; }
}
