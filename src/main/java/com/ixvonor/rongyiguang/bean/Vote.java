/*
 * One voting option: its title, id, vote count and its share as a number and as text.
 */
package com.ixvonor.rongyiguang.bean;

public class Vote {
    public float percent;
    public String id;
    public int number;
    public String personPercent;
    public String title;
}
