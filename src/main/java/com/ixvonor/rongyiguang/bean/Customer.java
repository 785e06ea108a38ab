/*
 * Public-field bean of two strings, logo and name, with no methods.
 */
package com.ixvonor.rongyiguang.bean;

public class Customer {
    public String logo;
    public String name;
}
