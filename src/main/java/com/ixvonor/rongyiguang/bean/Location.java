/*
 * Public-field bean of four address strings, with no methods.
 */
package com.ixvonor.rongyiguang.bean;

public class Location {
    public String address;
    public String province;
    public String city;
    public String district;
}
