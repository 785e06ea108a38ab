/*
 * Read-only getters over three public string fields, name, capacity and charge, that other code
 * fills directly.
 */
package com.ixvonor.rongyiguang.bean;

public class Park {
    public String name;
    public String capacity;
    public String charge;
    public String getName() { return name; }
    public String getCapacity() { return capacity; }
    public String getCharge() { return charge; }
}
