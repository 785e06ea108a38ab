/*
 * Builds two preset top-level filters, mall and all categories. Each has a name, an id and an icon
 * resource, plus a subResult list holding one child that shares the parent's id. Every call
 * returns new objects, so changing one result does not affect later calls.
 */
package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

/**
 * Filter data.
 */
public class FilterUtil {

    public static Filter createMallFilter() {
        Filter filter = new Filter();
        filter.name = "商场";
        filter.id = "mall";
        filter.resId = R.drawable.filter_icon_b;
        ArrayList<Filter> list = new ArrayList<>();
        // The single child reuses the parent's id "mall" and gets no icon resource.
        Filter f = new Filter();
        f.name = "全部商场";
        f.id = "mall";
        list.add(f);
        filter.subResult = list;
        return filter;
    }

    //全部分类的筛选条件
    public static Filter createAllCategoriesFilter() {
        Filter filter = new Filter();
        filter.name = "全部分类";
        filter.id = "all";
        filter.resId = R.drawable.filter_icon_a;
        ArrayList<Filter> list = new ArrayList<>();
        Filter f = new Filter();
        f.name = "全部分类";
        f.id = "all";
        list.add(f);
        filter.subResult = list;
        return filter;
    }

}
