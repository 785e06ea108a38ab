/*
 * Supplies the mall floor sort choices as a lazily built static list of two Filter entries: the
 * first has an empty id and the second has id comment. The getter builds the list on first use,
 * and again whenever the shared field is found null or empty.
 */
package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

public class FilterMallFloorSort {
    public static ArrayList<Filter> mFilterMallFloorSortList;

    public static ArrayList<Filter> getFilterMallFloorSortList() {
        if (mFilterMallFloorSortList == null || mFilterMallFloorSortList.size() <= 0) {
            initFilterMallFloorSort();
        }
        return mFilterMallFloorSortList;
    }

    private static void initFilterMallFloorSort() {
        if (mFilterMallFloorSortList == null || mFilterMallFloorSortList.size() <= 0) {
            mFilterMallFloorSortList = new ArrayList<Filter>();
            Filter filter = new Filter();
            filter.setId("");
            filter.setName("默认排序");
            mFilterMallFloorSortList.add(filter);

            Filter commentSort = new Filter();
            commentSort.setId("comment");
            commentSort.setName("按评价排序");
            mFilterMallFloorSortList.add(commentSort);
        }
    }
}
