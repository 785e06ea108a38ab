/*
 * Paged request base serialized by toJson. By default it asks for page 1 of 20 items.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class BaseListParam {

    public String jsessionid;

    public int currentPage = 1;
    public int pageSize = 20;

    public String toJson() { return new Gson().toJson(this); }
}
