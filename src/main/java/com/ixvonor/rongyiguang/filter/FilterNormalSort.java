package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

/**
 * Supplies the general sort choices as a lazily built static list of three Filter entries, with
 * ids empty, distance and comment. It matches the coupon sort list except that the third entry
 * sorts by comment instead of date.
 */
public class FilterNormalSort {
    
    public static ArrayList<Filter> mFilterNormalSortList;


    /**
     * Returns the shared list itself, so any change a caller makes to it is seen by every later
     * caller.
     */
    public static ArrayList<Filter> getFilterNormalSortList() {
        if (mFilterNormalSortList == null || mFilterNormalSortList.size() <= 0) {
            initFilterNormalSort();
        }
        return mFilterNormalSortList;
    }

    private static void initFilterNormalSort() {
        if (mFilterNormalSortList == null || mFilterNormalSortList.size() <=0) {
            mFilterNormalSortList = new ArrayList<Filter>();
            Filter filter = new Filter();
            filter.setId("");
            filter.setName("默认排序");
            mFilterNormalSortList.add(filter);

            Filter distanceSort = new Filter();
            distanceSort.setId("distance");
            distanceSort.setName("距离最近");
            mFilterNormalSortList.add(distanceSort);

            Filter commentSort = new Filter();
            commentSort.setId("comment");
            commentSort.setName("按评价排序");
            mFilterNormalSortList.add(commentSort);
        }
    }
}
