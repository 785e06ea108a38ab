/*
 * Holds one search-history entry's text in a single mutable name field.
 */
package com.ixvonor.rongyiguang.bean;

public class SearchHistory {
    public String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
