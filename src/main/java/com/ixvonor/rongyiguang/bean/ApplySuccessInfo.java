/*
 * Public-field bean holding two strings, title and name.
 */
package com.ixvonor.rongyiguang.bean;

public class ApplySuccessInfo {
    public String title;
    public String name;
}
