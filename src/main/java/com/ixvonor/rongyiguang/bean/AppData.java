/*
 * Public-field bean of four strings, with no methods.
 */
package com.ixvonor.rongyiguang.bean;

public class AppData {
    public String url;
    public String name;
    public String description;
    public String logo;
}
