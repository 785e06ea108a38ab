/*
 * Builds, on first use, the shared list of coupon sort choices, each a Filter with an id and a
 * display label, and hands it out from a public static field. The getter rebuilds the list
 * whenever the field is null or empty. Until it is emptied or replaced, every caller gets the same
 * list object.
 */
package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

public class FilterCouponSort {

    public static ArrayList<Filter> mFilterCouponSortList;


    public static ArrayList<Filter> getFilterCouponSortList() {
        if (mFilterCouponSortList == null || mFilterCouponSortList.size() <= 0) {
            initFilterCouponSort();
        }
        return mFilterCouponSortList;
    }

    private static void initFilterCouponSort() {
        if (mFilterCouponSortList == null || mFilterCouponSortList.size() <=0) {
            mFilterCouponSortList = new ArrayList<Filter>();
            Filter filter = new Filter();
            filter.setId("");
            filter.setName("默认排序");
            mFilterCouponSortList.add(filter);

            Filter distanceSort = new Filter();
            distanceSort.setId("distance");
            distanceSort.setName("距离最近");
            mFilterCouponSortList.add(distanceSort);

            Filter dateSort = new Filter();
            dateSort.setId("date");
            dateSort.setName("最新发布");
            mFilterCouponSortList.add(dateSort);
        }
    }
}
