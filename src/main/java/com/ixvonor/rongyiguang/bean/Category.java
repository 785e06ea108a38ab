/*
 * Public-field bean; subCategory nests further Category objects, forming a tree of any depth.
 */
package com.ixvonor.rongyiguang.bean;

import java.util.ArrayList;

public class Category {
    public long specStock;
    public String specCurrentPrice;
    public String specOriginalPrice;
    public ArrayList<Category> subCategory;
    public String name;
    public String specId;
}
