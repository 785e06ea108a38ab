/*
 * Public-field bean of three strings: cityName, letter and id.
 */
package com.ixvonor.rongyiguang.bean;

public class City {
    public String cityName;
    public String letter;
    public String id;
}
